/*
 * Holds one immutable snapshot of the coverage screen. Snapshots with equal content but different
 * nonces are unequal, so the StateFlow does not drop them as repeats.
 */
package com.fensanix.features.coverage.ui.viewmodel

import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.framework.api.Nonce

import net.callumtaylor.geojson.GeoJsonObject

data class ViewState(
		val coverage: Coverage? = null,
		val area: GeoJsonObject? = null,
		val isLoading: Boolean = true,
		val error: ViewError? = null,
		val nonce: String = Nonce.stringNonce?.invoke() ?: Nonce._StringNonce.invoke()
)
