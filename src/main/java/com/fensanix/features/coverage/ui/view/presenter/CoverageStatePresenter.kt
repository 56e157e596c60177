/*
 * Puts a loaded coverage on screen: it shows the map and details containers, writes the name, has
 * the overlay redraw the area, and then fits the camera to that area.
 */
package com.fensanix.features.coverage.ui.view.presenter

import androidx.core.view.isVisible
import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.features.coverage.ui.overlay.CoverageMapOverlay
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.puffin.databinding.FragmentCoverageMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import net.callumtaylor.geojson.GeoJsonObject

/** Shows a loaded coverage: its details, and its area on the map with the camera on it */
class CoverageStatePresenter {
    /**
     * The camera stays where it was when the area yields no polygons, for example a null area or
     * one that is neither a Polygon nor a MultiPolygon.
     */
    operator fun invoke(
        binding: FragmentCoverageMapBinding,
        coverage: Coverage,
        area: GeoJsonObject?,
        mapFragment: PassengerMapFragment?,
        overlay: CoverageMapOverlay
    ) {
        binding.mapContainer.isVisible = true
        binding.detailsContainer.isVisible = true
        binding.coverageName.text = coverage.name
        // Only the outer ring of each polygon counts toward the bounds.
        val points = overlay.draw(area).flatMap { it.first() }
        if (points.isEmpty()) return
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
        // With a null map fragment the camera does not move.
        mapFragment?.map { it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, CAMERA_PADDING)) }
    }

    private companion object {
        /**
         * Padding in pixels between the bounds and the edges of the map.
         */
        const val CAMERA_PADDING = 48
    }
}
