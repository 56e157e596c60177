/*
 * The app-wide Dagger graph, built from a context, holding ApiModule's bindings and the coverage
 * subcomponent.
 */
package com.fensanix.puffin.di

import android.content.Context
import com.fensanix.puffin.PuffinApplication
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApiModule::class])
interface PuffinComponent {
    fun coverageComponent(): CoverageComponent

    @Component.Factory
    interface Factory {
        /**
         * ApiModule reads the base URL from the context bound here.
         */
        fun create(@BindsInstance context: Context): PuffinComponent
    }
}

/**
 * Throws ClassCastException if the application is not a PuffinApplication.
 */
fun Context.puffinComponent(): PuffinComponent = (applicationContext as PuffinApplication).component
