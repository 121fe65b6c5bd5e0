/*
 * Stand-in for org.videolan.libvlc.util.VLCVideoLayout (LibVLC for Android 3.x), whose native
 * engine cannot load in a JVM. A plain FrameLayout that the player attaches to; nothing is drawn
 * in it.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike LibVLC's, adds no surface views.
 */
public class VLCVideoLayout extends FrameLayout {

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
