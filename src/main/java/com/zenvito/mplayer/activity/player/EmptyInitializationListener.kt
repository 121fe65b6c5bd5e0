/*
 * Ignores the Mobile Ads initialization result, for callers that must pass a completion listener
 * but need no follow-up.
 */
package com.zenvito.mplayer.activity.player

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object EmptyInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {

    }
}
