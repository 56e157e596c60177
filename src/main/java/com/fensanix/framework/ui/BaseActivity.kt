/*
 * Base activity that passes each permission answer on to one registered callback.
 */
package com.fensanix.framework.ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    /**
     * Only one callback is kept, and setting a new one replaces the earlier one.
     */
    private var permissionCallback: (() -> Unit)? = null

    /** [callback] runs each time a permission answer arrives */
    fun setPermissionCallback(callback: () -> Unit) {
        permissionCallback = callback
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback runs for any request code and receives none of the codes or grant results.
        permissionCallback?.invoke()
    }
}
