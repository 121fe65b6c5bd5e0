/*
 * Stand-in for org.videolan.libvlc.Media (LibVLC for Android 3.x), whose native engine cannot
 * load in a JVM. A media is a file path. What is known of it comes from the file through
 * Android's MediaMetadataRetriever: its length (0 when unknown) and whether it has sound (then
 * it holds one audio track, id 1). Nothing tells of subtitle tracks, so it holds none. Decoder
 * settings and options change nothing, as nothing is decoded.
 */
package org.videolan.libvlc;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Unlike LibVLC's, which reads nothing until the media is parsed or played, this opens the file
 * now.
 */
public class Media {

    private final long length;
    private final MediaPlayer.TrackDescription[] audioTracks;

    public Media(LibVLC libVLC, String path) {
        long length = 0;
        boolean hasAudio = false;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                length = Long.parseLong(duration.trim());
            }
            hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        } catch (RuntimeException e) {
            // An unreadable file or value: nothing is known of it.
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // nothing to free
            }
        }
        this.length = length;
        this.audioTracks = hasAudio
                ? new MediaPlayer.TrackDescription[] {new MediaPlayer.TrackDescription(1, "Track 1")}
                : new MediaPlayer.TrackDescription[0];
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void addOption(String option) {
    }

    /** Drops the caller's reference; a player given this media keeps using it. */
    public void release() {
    }

    /** In milliseconds, 0 when unknown. */
    long getLength() {
        return length;
    }

    MediaPlayer.TrackDescription[] getAudioTracks() {
        return audioTracks;
    }

    /** No subtitle tracks are known: null, as for a media without any. */
    MediaPlayer.TrackDescription[] getSpuTracks() {
        return null;
    }
}
