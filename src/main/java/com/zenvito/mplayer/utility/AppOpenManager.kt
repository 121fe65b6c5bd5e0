package com.zenvito.mplayer.utility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Each time the app comes to the foreground an app-open ad is loaded, and shown over the activity
 * in front if one loaded while the app is still there.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities; zero means the app is in the background.
     */
    private var startedActivities = 0
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Set on every start, so an ad that loads late is shown over the activity started last.
        currentActivity = activity
        // Going from no started activity to one means the app has come to the foreground.
        if (startedActivities++ == 0) {
            // Only the step from zero to one loads; moving between activities inside the app does
            // not.
            AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // The load finishes later, so the count is checked again; the app may have
                        // left the foreground meanwhile.
                        if (startedActivities > 0) ad.show(currentActivity!!)
                    }
                })
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private const val AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID"
    }
}
