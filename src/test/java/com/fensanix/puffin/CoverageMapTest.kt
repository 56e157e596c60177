/*
 * Robolectric tests that serve coverage and area JSON from a temporary folder, open
 * CoverageActivity on a coverage href, and check the screen and the map. They cover a polygon
 * area, a multipolygon with a hole, a coverage that fails to load, and a coverage whose area fails
 * to load.
 */
package com.fensanix.puffin

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoverageMapTest {
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val api = ApiServerRule { folder.root }

    private fun serveCoverage(name: String) =
        api.serve("coverages/$name.json", """{"name": "$name", "_links": {"area": {"href": "/areas/$name.json"}}}""")

    @Test
    fun showsTheCoverageAndDrawsItsArea() {
        serveCoverage("North")
        // GeoJSON puts longitude first, so [10, 50] becomes LatLng(50.0, 10.0).
        api.serve("areas/North.json", """{"type": "Polygon", "coordinates": [[[10, 50], [12, 50], [12, 54], [10, 50]]]}""")

        val activity = openCoverage("/coverages/North.json")

        assertEquals("North", activity.title)
        assertTrue(activity.requireViewById<View>(R.id.map_container).isVisible)
        assertTrue(activity.requireViewById<View>(R.id.details_container).isVisible)
        assertEquals("North", activity.requireViewById<TextView>(R.id.coverage_name).text.toString())
        val map = activity.googleMap
        assertEquals(listOf(LatLng(50.0, 10.0), LatLng(50.0, 12.0), LatLng(54.0, 12.0), LatLng(50.0, 10.0)), map.polygons.single().points)
        // The bounds span latitude 50 to 54 and longitude 10 to 12, which centres them on (52,
        // 11).
        assertEquals(LatLng(52.0, 11.0), map.cameraPosition.target)
    }

    @Test
    fun multiPolygonAreaIsDrawnWithItsHoles() {
        serveCoverage("Two")
        api.serve("areas/Two.json", """{"type": "MultiPolygon", "coordinates": [
            [[[0, 0], [4, 0], [4, 4], [0, 0]], [[1, 1], [2, 1], [2, 2], [1, 1]]],
            [[[6, 6], [8, 6], [8, 8], [6, 6]]]]}""")

        val map = openCoverage("/coverages/Two.json").googleMap

        assertEquals(2, map.polygons.size)
        // The second ring of the first polygon is its hole. The second polygon has no holes.
        assertEquals(listOf(listOf(LatLng(1.0, 1.0), LatLng(1.0, 2.0), LatLng(2.0, 2.0), LatLng(1.0, 1.0))), map.polygons[0].holes)
        // Only outer rings count: latitude and longitude both span 0 to 8, which centres the
        // bounds on (4, 4).
        assertEquals(LatLng(4.0, 4.0), map.cameraPosition.target)
    }

    @Test
    fun coverageThatFailsClosesTheActivity() {
        // No file is served for this path.
        assertTrue(openCoverage("/coverages/missing.json").isFinishing)

        // Binding port 0 and closing at once yields a port with nothing listening on it. The
        // absolute href overrides the base URL, so the request cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertTrue(openCoverage("http://127.0.0.1:$closedPort/coverages/North.json").isFinishing)
    }

    @Test
    fun areaThatFailsLeavesTheCoverageWithoutArea() {
        // Only the coverage is served, so its area link points at no file.
        serveCoverage("South")

        val activity = openCoverage("/coverages/South.json")

        assertFalse(activity.isFinishing)
        assertEquals("South", activity.title)
        assertTrue(activity.requireViewById<View>(R.id.map_container).isVisible)
        // The map has no polygons, yet the map container is visible and the activity stays open.
        assertTrue(activity.googleMap.polygons.isEmpty())
    }
}
