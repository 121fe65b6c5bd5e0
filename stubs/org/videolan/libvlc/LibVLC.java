/*
 * Stand-in for org.videolan.libvlc.LibVLC (LibVLC for Android 3.x), whose native engine cannot
 * load in a JVM. It is only the handle the player and its media are built from; the options
 * change nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {

    public LibVLC(Context context, List<String> options) {
    }

    public void release() {
    }
}
