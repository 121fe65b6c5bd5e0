/*
 * Stand-in for com.google.android.gms.ads.appopen.AppOpenAd of the Google Mobile Ads SDK, which
 * cannot be had here. There is never an app-open ad: load() answers "no ad" at once, on the
 * calling thread, through the callback's onAdFailedToLoad, so no AppOpenAd is ever made.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show."));
    }

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
