/*
 * Stand-in for com.google.android.gms.ads.VideoOptions of the Google Mobile Ads SDK (pre-20 API),
 * which cannot be had here. It only carries the option the app sets.
 */
package com.google.android.gms.ads;

public final class VideoOptions {

    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {

        private boolean startMuted;

        public Builder() {
        }

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
