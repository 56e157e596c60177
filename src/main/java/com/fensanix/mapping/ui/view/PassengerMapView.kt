package com.fensanix.mapping.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** Holds the map fragment of its host fragment */
class PassengerMapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun hasGoogleServices(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** Adds a map fragment to this view, through [fragment]'s child fragments, that opens on [center] */
    fun initMap(fragment: Fragment, center: LatLng): PassengerMapFragment? = PassengerMapFragment().also {
        fragment.childFragmentManager.beginTransaction().replace(id, it).commit()
        it.map { googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLng(center)) }
    }
}
