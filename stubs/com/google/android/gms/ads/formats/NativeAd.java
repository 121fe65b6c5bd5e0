/*
 * Stand-in for com.google.android.gms.ads.formats.NativeAd of the Google Mobile Ads SDK (pre-20
 * API), which cannot be had here. The app uses only its nested Image type (a native ad's icon).
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
