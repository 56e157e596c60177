package com.fensanix.mapping.ui.overlay

import com.fensanix.framework.ui.BaseActivity
import com.google.android.gms.maps.GoogleMap

/** Something drawn on a [PassengerMapFragment][com.fensanix.mapping.ui.fragment.PassengerMapFragment]'s map */
interface MapOverlay {
    /** Called once the map is ready; the overlay draws on [googleMap] from then on */
    fun connect(googleMap: GoogleMap, activity: BaseActivity)
}
