/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google
 * Mobile Ads SDK (pre-20 API), which cannot be had here. The app uses only the type.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
