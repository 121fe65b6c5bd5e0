/*
 * Stand-in for com.google.android.gms.ads.MediaContent of the Google Mobile Ads SDK (pre-20 API),
 * which cannot be had here. Only the type is used: a native ad's media, handed to a MediaView.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
