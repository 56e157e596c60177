/*
 * Fetches a coverage record and its area shape, then exposes the result as a stream of view
 * states. Each assignment to viewState goes through a buffered channel, and stateIn collects that
 * channel eagerly into a StateFlow that starts in a loading state. The coverage link is kept in
 * the SavedStateHandle. The Factory calls initialise as soon as it builds the model.
 */
package com.fensanix.features.coverage.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.api.features.ticketing.coverage.CoverageApiService
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.DispatcherDelegate
import com.fensanix.framework.di.ViewModelAssistedFactory

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.callumtaylor.geojson.GeoJsonObject

@Suppress("EXPERIMENTAL_API_USAGE")
class CoverageViewModel(
		private val api: CoverageApiService,
		private val shapesApi: ShapeApiService,
		private val savedState: SavedStateHandle
) : ViewModel() {

	/**
	 * Only the viewState setter writes here, and the buffer lets each send finish without waiting
	 * for the collector.
	 */
	private val _state: Channel<ViewState> = Channel(Channel.BUFFERED)
	val state: Flow<ViewState> = _state.receiveAsFlow()
			.stateIn(
					viewModelScope,
					started = SharingStarted.Eagerly,
					initialValue = ViewState(isLoading = true)
			)
	/**
	 * The getter ignores the backing field and reads the StateFlow's current value. Right after an
	 * assignment it can still return the previous state until the launched send has been
	 * collected.
	 */
	var viewState: ViewState = ViewState()
		get() = (state as StateFlow<ViewState>).value
		private set(value) {
			field = value
			viewModelScope.launch(DispatcherDelegate.main) { _state.send(value) }
		}

	/**
	 * The link is read from the saved state and written back under the same key, so it survives
	 * recreation of the model.
	 */
	private var _coverageHref: String? = savedState.get<String>("extra.href")
		set(value) {
			field = value
			savedState.set("extra.href", value)
		}

	private val coverageHref: String
		get() = _coverageHref ?: ""

	fun initialise() {
		// Uses the overridable nonce provider when set, otherwise the default one
		viewState = ViewState(isLoading = true, nonce = Nonce.stringNonce?.invoke() ?: Nonce._StringNonce.invoke())
		viewModelScope.launch(DispatcherDelegate.io) {

			var coverage: Coverage? = null
			var area: GeoJsonObject? = null
			var anyError: ApiResponse.Error? = null

			// Only Success and Error are handled, so any other response leaves both coverage and
			// the error null.
			when (val response = api.getCoverage(coverageHref)) {
				is ApiResponse.Success -> coverage = response.data
				is ApiResponse.Error -> anyError = response
				else -> {}
			}

			// The shape request runs only when coverage loaded and has an area link, so at most
			// one error is recorded.
			coverage?.links
					?.area
					?.let {
						when (val response = shapesApi.getShapes(it.href)) {
							is ApiResponse.Success -> area = response.data
							is ApiResponse.Error -> anyError = response
							else -> {}
						}
					}

			// The final state is published on the main dispatcher with loading cleared, even when
			// a request failed.
			withContext(DispatcherDelegate.main) {
				viewState = ViewState(
						coverage = coverage,
						area = area,
						isLoading = false,
						error = anyError?.let { ViewError(it) },
						nonce = Nonce.stringNonce?.invoke() ?: Nonce._StringNonce.invoke()
				)
			}
		}
	}

	class Factory @Inject constructor(
			@param: HalApi private val api: CoverageApiService,
			@param: HalApi private val shapesApi: ShapeApiService
	) : ViewModelAssistedFactory<CoverageViewModel> {
		override fun create(handle: SavedStateHandle): CoverageViewModel = CoverageViewModel(api, shapesApi, handle).also { it.initialise() }
	}
}
