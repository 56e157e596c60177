package com.fensanix.mapping.ui.util

import com.google.android.gms.maps.model.LatLng

/** The point with its latitude and longitude kept within the map's ranges */
fun LatLng.clamp(): LatLng = LatLng(latitude.coerceIn(-90.0, 90.0), longitude.coerceIn(-180.0, 180.0))
