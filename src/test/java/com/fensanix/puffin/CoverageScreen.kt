/*
 * Helpers for the coverage tests. A JUnit rule runs HalApiServer over a folder on the port of the
 * configured base URL. A function opens CoverageActivity and polls until the load settles. Other
 * helpers drain the main looper and fetch the map being shown.
 */
package com.fensanix.puffin

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import org.robolectric.RuntimeEnvironment
import com.fensanix.api.server.HalApiServer
import com.fensanix.features.coverage.ui.CoverageActivity
import com.fensanix.features.coverage.ui.fragment.CoverageMapFragment
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.google.android.gms.maps.GoogleMap
import java.io.File
import java.net.URL
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The API server stand-in on the port of the app's base URL setting, serving [folder] */
class ApiServerRule(private val folder: () -> File) : ExternalResource() {
    private lateinit var server: HalApiServer

    override fun before() {
        // The port comes from the app's base URL string, so the app's requests on that port reach
        // this server.
        val port = URL(RuntimeEnvironment.getApplication().getString(R.string.hal_api_url)).port
        server = HalApiServer(folder(), port)
    }

    override fun after() = server.close()

    fun serve(path: String, json: String) = File(folder(), path).run {
        // Creates subfolders such as areas/ before writing. The path always has the folder as an
        // ancestor, so the parent is never null.
        parentFile!!.mkdirs()
        writeText(json)
    }
}

/** Opens the coverage at [href] and waits until it is shown or the activity closes */
fun openCoverage(href: String): CoverageActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), CoverageActivity::class.java).putExtra("extra.href", href)
    // setup drives the activity through create, start and resume.
    val activity = Robolectric.buildActivity(CoverageActivity::class.java, intent).setup().get()
    // Waits at most 10 seconds, draining the main looper every 10 ms until the details show or the
    // activity is finishing. On timeout the activity is returned as it stands.
    val deadline = System.currentTimeMillis() + 10_000
    while (!activity.isFinishing && !activity.requireViewById<View>(R.id.details_container).isVisible && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(10)
    }
    return activity
}

/**
 * Runs every task queued on the main looper so far.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

val CoverageActivity.googleMap: GoogleMap
    get() {
        val fragment = supportFragmentManager.fragments.single() as CoverageMapFragment
        var map: GoogleMap? = null
        (fragment.childFragmentManager.fragments.single() as PassengerMapFragment).map { map = it }
        // map is set only if the callback ran inside the call above, otherwise the !! throws.
        return map!!
    }
