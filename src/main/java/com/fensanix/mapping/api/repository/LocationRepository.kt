/*
 * Tracks whether fine location can be used and streams GPS fixes through a shared flow. status is
 * worked out afresh on each read from four inputs: the permission, whether this instance has asked
 * for it, the GPS provider and the listening flag. listen and close change that flag, register or
 * remove the listener, and push the new status into the flow. Each fix the listener receives goes
 * into the same flow. requestPermission must run before a denial can be told apart from a first
 * use.
 */
package com.fensanix.mapping.api.repository

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

/** The device's GPS fixes, behind the location permission */
@SuppressLint("MissingPermission")
@Singleton
class LocationRepository @Inject constructor(private val context: Context) {
    /**
     * Listed in the order status checks them: permission first, then provider, then listening.
     */
    sealed class Result {
        /** The permission was never asked for */
        object PermissionRequired : Result()
        /**
         * The permission was asked for by this instance and is still not granted.
         */
        object DeniedPermission : Result()
        /** The GPS provider is off */
        object DisabledAdapter : Result()
        /**
         * Updates are registered, and fixes follow as LocationUpdate.
         */
        object Listening : Result()
        /** Everything is there, but nothing listens */
        object DisabledListening : Result()
        data class LocationUpdate(val location: Location) : Result()
    }

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * tryEmit never suspends. With no collector the value is dropped, and once collectors leave
     * all 16 buffer slots full, further values are lost.
     */
    private val updates = MutableSharedFlow<Result>(extraBufferCapacity = 16)
    private val listener = LocationListener { updates.tryEmit(Result.LocationUpdate(it)) }
    /**
     * This flag is held in memory only, so a new instance reports PermissionRequired again until
     * requestPermission runs.
     */
    private var asked = false
    private var listening = false

    private val granted: Boolean
        get() = ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED

    val status: Result
        get() = when {
            !granted -> if (asked) Result.DeniedPermission else Result.PermissionRequired
            !manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> Result.DisabledAdapter
            listening -> Result.Listening
            else -> Result.DisabledListening
        }

    /** The current status, then its changes and a [Result.LocationUpdate] for each fix while listening */
    fun locationFlow(): Flow<Result> = updates.onStart { emit(status) }

    fun listen() {
        // Starts only from DisabledListening, which means the permission is granted, GPS is on and
        // nothing is registered yet.
        if (listening || status !is Result.DisabledListening) return
        // Asks for fixes about once a second, whatever the distance moved, delivered on the main
        // thread.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper())
        listening = true
        // Emitted after the flag is set, so collectors see Listening.
        updates.tryEmit(status)
    }

    fun close() {
        // Also runs when nothing is listening. The status emitted then reflects only the
        // permission and the provider.
        manager.removeUpdates(listener)
        listening = false
        updates.tryEmit(status)
    }

    /** Hands [callback] the last known fix, or null when there is none or no permission */
    fun getLastLocation(callback: (Location?) -> Unit) =
        callback(if (granted) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)

    fun requestPermission(activity: Activity) {
        // Set before the dialog, so a later refusal reads as DeniedPermission rather than
        // PermissionRequired.
        asked = true
        ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), REQUEST_CODE)
    }

    private companion object {
        const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        const val REQUEST_CODE = 1
    }
}
