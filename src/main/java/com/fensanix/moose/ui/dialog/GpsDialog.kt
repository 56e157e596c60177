package com.fensanix.moose.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import locales.R as LocalesR

/** The location permission was refused: a button opens the app's settings */
open class GpsDialog(
    context: Context,
    @StringRes message: Int = LocalesR.string.gps_denied_message,
    settings: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
) : AlertDialog(context) {
    init {
        setMessage(context.getString(message))
        setButton(BUTTON_POSITIVE, context.getString(LocalesR.string.settings)) { _, _ -> context.startActivity(settings) }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}

/** Location is off: a button opens the location settings */
class GpsDisabledDialog(context: Context) :
    GpsDialog(context, LocalesR.string.gps_disabled_message, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
