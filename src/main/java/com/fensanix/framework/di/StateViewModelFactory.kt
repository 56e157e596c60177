package com.fensanix.framework.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates the view model of [factory] with a [SavedStateHandle] that starts from the owner's
 * arguments, so that the extras the host activity hands its fragment reach the view model.
 */
class StateViewModelFactory<VM : ViewModel>(
		private val factory: ViewModelAssistedFactory<VM>,
		owner: Fragment
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
			factory.create(handle) as T
}
