// Stand-in for the Google Maps model classes that the project and the map stand-in use.
package com.google.android.gms.maps.model

/**
 * Unlike Google's LatLng, which clamps latitude to -90..90 and wraps longitude into -180..180,
 * this stub keeps both values unchanged.
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class PolygonOptions {
    internal val points = mutableListOf<LatLng>()
    internal val holes = mutableListOf<List<LatLng>>()

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }

    fun addHole(points: Iterable<LatLng>) = apply { holes += points.toList() }
}

class Polygon internal constructor(val points: List<LatLng>, val holes: List<List<LatLng>>, private val onRemove: (Polygon) -> Unit) {
    fun remove() = onRemove(this)
}
