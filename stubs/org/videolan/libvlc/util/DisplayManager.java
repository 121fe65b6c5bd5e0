/*
 * Stand-in for org.videolan.libvlc.util.DisplayManager (LibVLC for Android 3.x), whose native
 * engine cannot load in a JVM. The app uses only the type, as the display argument of
 * MediaPlayer.attachViews, and always passes null.
 */
package org.videolan.libvlc.util;

public final class DisplayManager {

    /**
     * Cannot be made here, unlike LibVLC's.
     */
    private DisplayManager() {
    }
}
