// Stand-in for the Google Maps client (the real one needs the Google Play services app, which no
// machine here has): it shows no map, but keeps what it is told (camera target, polygons,
// my-location flag) so that a run can read it back.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class GoogleMap internal constructor() {
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0))
        private set
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false

    /** What is drawn now */
    val polygons = mutableListOf<Polygon>()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target)
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addPolygon(options: PolygonOptions): Polygon =
        Polygon(options.points, options.holes) { polygons.remove(it) }.also { polygons += it }
}

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
}

class CameraUpdate internal constructor(internal val target: LatLng)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng)

    /** The stand-in has no screen size: the camera goes to the bounds' centre, padding aside */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds.center)
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** Hands out its map once its view exists */
open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ready = map ?: GoogleMap().also { map = it }
        pending.forEach { it.onMapReady(ready) }
        pending.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        map?.let { callback.onMapReady(it) } ?: pending.add(callback)
    }
}
