/*
 * Hosts one CoverageMapFragment that fills the content view, and hands it the intent extras as its
 * arguments.
 */
package com.fensanix.features.coverage.ui

import android.os.Bundle
import com.fensanix.features.coverage.ui.fragment.CoverageMapFragment
import com.fensanix.framework.ui.BaseActivity

/** Shows the coverage whose HAL href is the string extra `extra.href` */
class CoverageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment, and a second replace would swap it for a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CoverageMapFragment::class.java, intent.extras)
                .commit()
        }
    }
}
