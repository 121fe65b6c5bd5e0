/*
 * Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (pre-20 API),
 * which cannot be had here. Holds only what the app calls. Initialisation does no work and
 * reports completion to the listener at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Synchronous; the SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
