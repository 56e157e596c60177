/*
 * Application that builds the app's Dagger graph once, on first access.
 */
package com.fensanix.puffin

import android.app.Application
import com.fensanix.puffin.di.DaggerPuffinComponent
import com.fensanix.puffin.di.PuffinComponent

class PuffinApplication : Application() {
    val component: PuffinComponent by lazy { DaggerPuffinComponent.factory().create(this) }
}
