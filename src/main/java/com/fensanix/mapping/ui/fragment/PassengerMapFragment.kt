package com.fensanix.mapping.ui.fragment

import com.fensanix.mapping.ui.overlay.MapOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

class PassengerMapFragment : SupportMapFragment() {
    /** The overlays that the host connects once the map is ready */
    val overlays = mutableListOf<MapOverlay>()

    /** Runs [callback] with the map once it is ready */
    fun map(callback: (GoogleMap) -> Unit) = getMapAsync { callback(it) }

    fun setMyLocationEnabled(enabled: Boolean) = map { it.isMyLocationEnabled = enabled }
}
