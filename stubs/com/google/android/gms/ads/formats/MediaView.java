/*
 * Stand-in for com.google.android.gms.ads.formats.MediaView of the Google Mobile Ads SDK (pre-20
 * API), which cannot be had here. A plain FrameLayout that layouts can hold; it keeps the media
 * and scale type it is given and draws nothing.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    private MediaContent mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }
}
