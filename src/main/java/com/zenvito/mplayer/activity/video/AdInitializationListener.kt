/*
 * Receives the ad SDK's initialization-complete callback as one shared object and takes no action
 * on the reported status, null or not.
 */
package com.zenvito.mplayer.activity.video

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object AdInitializationListener : OnInitializationCompleteListener {
  override fun onInitializationComplete(initializationStatus: InitializationStatus?) {
  }
}
