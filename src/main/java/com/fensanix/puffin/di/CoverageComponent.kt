/*
 * Subcomponent that injects CoverageMapFragment from the app graph.
 */
package com.fensanix.puffin.di

import com.fensanix.features.coverage.ui.fragment.CoverageMapFragment
import dagger.Subcomponent

@Subcomponent
interface CoverageComponent {
    fun inject(fragment: CoverageMapFragment)
}
