/*
 * Installs MultiDex right after the base context is attached, ahead of the application's onCreate.
 */
package com.talbevia.skyticket.application

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

class MultiDexApplication: Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
