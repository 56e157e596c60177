package com.fensanix.puffin

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here (not part of the test suite): serves the folder `-Dapi` (default samples/)
 * with the API server stand-in, opens CoverageActivity on `-Dhref` and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class CoverageStart {
    @get:Rule
    val api = ApiServerRule { File(System.getProperty("api") ?: "samples") }

    @Test
    fun start() {
        val activity = openCoverage(System.getProperty("href") ?: "/coverages/city.json")
        if (activity.isFinishing) {
            println("The coverage could not be loaded: the screen closed.")
            return
        }
        val map = activity.googleMap
        println("Title: ${activity.title}")
        println("Map shown: ${activity.requireViewById<View>(R.id.map_container).isVisible}")
        println("Details shown: ${activity.requireViewById<View>(R.id.details_container).isVisible}, " +
            "name: ${activity.requireViewById<TextView>(R.id.coverage_name).text}")
        println("Area drawn: ${map.polygons.size} polygon(s)")
        map.polygons.forEach { println("  ${it.points.joinToString { p -> "(${p.latitude}, ${p.longitude})" }}") }
        println("Camera on: (${map.cameraPosition.target.latitude}, ${map.cameraPosition.target.longitude})")
    }
}
