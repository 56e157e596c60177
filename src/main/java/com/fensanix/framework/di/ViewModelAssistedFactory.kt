package com.fensanix.framework.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Makes a view model around the saved state that [StateViewModelFactory] hands it */
interface ViewModelAssistedFactory<T : ViewModel> {
	fun create(handle: SavedStateHandle): T
}
