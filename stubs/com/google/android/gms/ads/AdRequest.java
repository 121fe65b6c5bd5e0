/*
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (pre-20 API),
 * which cannot be had here. A request carries nothing; every load answers "no ad".
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
