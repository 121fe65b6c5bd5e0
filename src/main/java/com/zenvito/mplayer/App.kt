/*
 * Application entry point that initializes the Google Mobile Ads SDK once per process, then builds
 * an AppOpenManager bound to this application.
 */
package com.zenvito.mplayer

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.zenvito.mplayer.utility.AppOpenManager

class App : Application() {

    private lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this) {}

        // Initialize AppOpenManager instance.
        appOpenManager = AppOpenManager(this)
    }

}
