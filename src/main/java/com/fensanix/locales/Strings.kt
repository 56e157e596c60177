/*
 * Shorthand for reading a string resource from a fragment.
 */
package com.fensanix.locales

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.str(@StringRes res: Int): String = getString(res)
