package com.fensanix.features.coverage.ui.overlay

import com.fensanix.framework.ui.BaseActivity
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import javax.inject.Inject
import net.callumtaylor.geojson.GeoJsonObject
import net.callumtaylor.geojson.MultiPolygon

/** Draws a coverage's area on the map it is connected to */
class CoverageMapOverlay @Inject constructor() : MapOverlay {
    private var googleMap: GoogleMap? = null
    private var area: GeoJsonObject? = null
    private val drawn = mutableListOf<Polygon>()

    override fun connect(googleMap: GoogleMap, activity: BaseActivity) {
        this.googleMap = googleMap
        draw(area)
    }

    /**
     * Draws [area] in place of the earlier drawing, once a map is connected, and returns its polygons
     * as rings of points, the outline first and then its holes.
     */
    fun draw(area: GeoJsonObject?): List<List<List<LatLng>>> {
        this.area = area
        drawn.forEach { it.remove() }
        drawn.clear()
        val polygons = polygons(area)
        googleMap?.let { map ->
            polygons.forEach { rings ->
                val options = PolygonOptions().addAll(rings.first())
                rings.drop(1).forEach { options.addHole(it) }
                drawn += map.addPolygon(options)
            }
        }
        return polygons
    }

    private companion object {
        fun polygons(area: GeoJsonObject?): List<List<List<LatLng>>> = when (area) {
            is net.callumtaylor.geojson.Polygon -> listOf(area.coordinates)
            is MultiPolygon -> area.coordinates
            else -> emptyList()
        }.map { polygon -> polygon.map { ring -> ring.map { LatLng(it[1], it[0]) } } }
    }
}
