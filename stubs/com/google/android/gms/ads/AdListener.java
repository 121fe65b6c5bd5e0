/*
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (pre-20 API),
 * which cannot be had here. Callbacks do nothing unless overridden; the stand-in only ever calls
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
