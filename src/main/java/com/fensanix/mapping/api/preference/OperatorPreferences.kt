package com.fensanix.mapping.api.preference

import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton

/** The operator's map settings */
@Singleton
class OperatorPreferences @Inject constructor() {
    /** Where the map opens before an area is known */
    var center: LatLng = LatLng(0.0, 0.0)
}
