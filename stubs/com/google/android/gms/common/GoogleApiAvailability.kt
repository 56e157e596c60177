// Stand-in for the Google Play services check (the real one needs the Play services app, which no
// machine here has): it always answers that the services are there, so the map stand-in is used.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}

class ConnectionResult {
    companion object {
        const val SUCCESS = 0
    }
}
