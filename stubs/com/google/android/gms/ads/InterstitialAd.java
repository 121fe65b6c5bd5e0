/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK (pre-20
 * API), which cannot be had here. A load answers "no ad", so isLoaded() stays false and show()
 * shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** There is never an ad to load. */
    public void loadAd(AdRequest request) {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
