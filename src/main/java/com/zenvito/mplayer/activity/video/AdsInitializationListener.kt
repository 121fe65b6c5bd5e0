/*
 * Listens for the ads SDK's initialization-complete callback and ignores the status it reports.
 */
package com.zenvito.mplayer.activity.video

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object AdsInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
