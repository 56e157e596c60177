package com.fensanix.puffin

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import com.fensanix.features.coverage.ui.CoverageActivity
import com.fensanix.features.coverage.ui.fragment.CoverageMapFragment
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.moose.ui.dialog.GpsDialog
import com.fensanix.moose.ui.dialog.GpsDisabledDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocationButtonTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * folder.root is read only when the lambda is called, since TemporaryFolder throws if asked
     * for its root before it has created the folder.
     */
    @get:Rule
    val api = ApiServerRule { folder.root }

    private val application: Application = RuntimeEnvironment.getApplication()
    private val locationManager = shadowOf(application.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private lateinit var activity: CoverageActivity
    /**
     * This is looked up on each read because every test assigns its own activity, and reading it
     * before that assignment throws.
     */
    private val button: FloatingActionButton
        get() = activity.requireViewById(R.id.current_location)
    private val icon: Int
        get() = shadowOf(button.drawable).createdFromResId

    private fun location(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
    }

    /**
     * Serves the file that tests open as /coverages/c.json, and turns GPS on so that tests which
     * want it off must say so before opening.
     */
    @Before
    fun openCoverage() {
        api.serve("coverages/c.json", """{"name": "Centre"}""")
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * idle() follows the click so that the button's reaction has run before any assertion.
     */
    private fun tap() {
        button.performClick()
        idle()
    }

    @Test
    fun tapListensAndCentresOnTheLastFixThenOnceOnTheNext() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(48.0, 2.0))
        activity = openCoverage("/coverages/c.json")
        assertEquals(R.drawable.ic_gps, icon)

        // With the permission and a last fix at (48, 2) given before opening, the first tap is
        // expected to centre on that fix.
        tap()

        assertEquals(R.drawable.ic_gps_fixed, icon)
        assertEquals("My location", button.contentDescription)
        val map = activity.googleMap
        assertEquals(LatLng(48.0, 2.0), map.cameraPosition.target)
        assertTrue(map.isMyLocationEnabled)
        locationManager.simulateLocation(location(49.0, 3.0))
        idle()
        assertEquals(LatLng(49.0, 3.0), map.cameraPosition.target)
        // The fix at (49, 3) moved the camera, but this one at (50, 4) leaves it there: only the
        // first fix after the tap recentres.
        locationManager.simulateLocation(location(50.0, 4.0))
        idle()
        assertEquals(LatLng(49.0, 3.0), map.cameraPosition.target)

        // performLongClick returns true only if a listener consumed the press.
        assertTrue(button.performLongClick())
        idle()

        assertEquals("Location is off", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_gps, icon)
    }

    @Test
    fun tapWithLocationOffShowsGpsDisabledDialog() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // This overrides the @Before setting, so the icon starts as ic_gps_off.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        activity = openCoverage("/coverages/c.json")
        assertEquals(R.drawable.ic_gps_off, icon)

        tap()

        assertEquals(GpsDisabledDialog::class.java, ShadowDialog.getLatestDialog().javaClass)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tapWithoutPermissionAsksForItAndARefusalLeadsToGpsDialog() {
        // No permission is granted here, so the icon is ic_gps_off although GPS is on.
        activity = openCoverage("/coverages/c.json")
        assertEquals(R.drawable.ic_gps_off, icon)

        tap()

        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)
        // The refusal is answered with the same request code the activity used, read from the
        // shadow.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(R.drawable.ic_gps_off, icon)
        assertEquals("Location is off", button.contentDescription)

        // After a refusal, a second tap shows GpsDialog instead of asking again.
        tap()

        assertEquals(GpsDialog::class.java, ShadowDialog.getLatestDialog().javaClass)
    }

    @Test
    fun grantingThePermissionRefreshesTheIcon() {
        activity = openCoverage("/coverages/c.json")
        tap()

        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The code 1 is written out here, so this test expects the activity to ask with request
        // code 1; the shadow grants the permission before the result arrives.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals(R.drawable.ic_gps, icon)
    }

    @Test
    fun resumingTheMapAgainKeepsOneLocationCollector() {
        // Replaces the @Before file with one that links an area. Positions are [longitude,
        // latitude].
        api.serve("coverages/c.json", """{"name": "Centre", "_links": {"area": {"href": "/areas/c.json"}}}""")
        api.serve("areas/c.json", """{"type": "Polygon", "coordinates": [[[10, 50], [12, 50], [12, 54], [10, 50]]]}""")
        activity = openCoverage("/coverages/c.json")
        // single() throws unless exactly one fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.single() as CoverageMapFragment

        // Each pass pauses the fragment (STARTED) and resumes it (RESUMED), synchronously through
        // commitNow, giving three resumes after the first.
        repeat(3) {
            for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
                activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()
            }
        }
        idle()

        // Reads the private field updates by reflection, so renaming it breaks this test. One
        // subscriber means the resumes did not add collectors.
        val updates = LocationRepository::class.java.getDeclaredField("updates").apply { isAccessible = true }
        assertEquals(1, (updates.get(fragment.locationRepository) as MutableSharedFlow<*>).subscriptionCount.value)
    }
}
