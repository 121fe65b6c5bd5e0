/*
 * Stand-in for org.videolan.libvlc.MediaPlayer (LibVLC for Android 3.x), whose native engine
 * cannot load in a JVM. Nothing is decoded or drawn, and time does not run by itself: the player
 * keeps the state it is given (media, playing, time, rate, delays, tracks, video scale) and reads
 * it back. Its length is the media's, its track lists are the media's.
 *
 * Events go to the listener as things happen: MediaChanged when a media is set, Opening and
 * Playing on play, Paused on pause, PositionChanged when the time is set, and EndReached when the
 * time reaches a known length. They are posted to the looper of the thread that made the player
 * (the app sets its listener after calling play(), and reloads the player from inside its
 * EndReached handler). A released player sends nothing more, and its undelivered events are
 * dropped.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {

    public static class Event {

        public static final int MediaChanged = 256;
        public static final int Opening = 258;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EndReached = 265;
        public static final int PositionChanged = 268;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {

        void onEvent(Event event);
    }

    public enum ScaleType {
        SURFACE_BEST_FIT,
        SURFACE_FIT_SCREEN,
        SURFACE_FILL,
        SURFACE_16_9,
        SURFACE_4_3,
        SURFACE_ORIGINAL
    }

    public static class TrackDescription {

        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Handler handler;
    private EventListener eventListener;
    private VLCVideoLayout videoLayout;
    private Media media;
    private boolean opened;
    private boolean playing;
    private boolean ended;
    private boolean released;
    private long time;
    private float rate = 1.0f;
    private long audioDelay;
    private long spuDelay;
    private int audioTrack = -1;
    private int spuTrack = -1;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;

    public MediaPlayer(LibVLC libVLC) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Only the layout is kept; unlike LibVLC, no surface is made or drawn into.
     */
    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles,
            boolean textureView) {
        videoLayout = surfaceFrame;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public Media getMedia() {
        return media;
    }

    /** A new media starts closed at time 0, on its first audio track and no subtitles. */
    public void setMedia(Media media) {
        this.media = media;
        opened = false;
        playing = false;
        ended = false;
        time = 0;
        TrackDescription[] tracks = getAudioTracks();
        audioTrack = tracks.length > 0 ? tracks[0].id : -1;
        spuTrack = -1;
        send(Event.MediaChanged);
    }

    /** Opens the media on the first play, and again from the start once it has ended. */
    public void play() {
        if (media == null || released) {
            return;
        }
        if (ended) {
            ended = false;
            opened = false;
            time = 0;
        }
        if (!opened) {
            opened = true;
            send(Event.Opening);
        }
        if (!playing) {
            playing = true;
            send(Event.Playing);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            send(Event.Paused);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Playback ends for good; nothing is sent from here on. */
    public void release() {
        playing = false;
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** In milliseconds, 0 when unknown. */
    public long getLength() {
        return media == null ? 0 : media.getLength();
    }

    public long getTime() {
        return time;
    }

    /** Kept within 0 and the length when that is known; reaching the length ends playback. */
    public void setTime(long time) {
        long length = getLength();
        if (time < 0) {
            time = 0;
        }
        if (length > 0 && time > length) {
            time = length;
        }
        this.time = time;
        send(Event.PositionChanged);
        if (length > 0 && time == length) {
            playing = false;
            ended = true;
            send(Event.EndReached);
        }
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public long getAudioDelay() {
        return audioDelay;
    }

    public void setAudioDelay(long delay) {
        audioDelay = delay;
    }

    public long getSpuDelay() {
        return spuDelay;
    }

    public void setSpuDelay(long delay) {
        spuDelay = delay;
    }

    /** Never null: empty when the media holds no audio track. */
    public TrackDescription[] getAudioTracks() {
        // LibVLC instead gives null when there is no track, as before the media has opened.
        return media == null ? new TrackDescription[0] : media.getAudioTracks();
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(int index) {
        // Any id is kept, even one not listed; LibVLC rejects an unknown id and answers false.
        audioTrack = index;
    }

    /** Null when the media holds no subtitle track. */
    public TrackDescription[] getSpuTracks() {
        return media == null ? null : media.getSpuTracks();
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public void setSpuTrack(int index) {
        spuTrack = index;
    }

    public ScaleType getVideoScale() {
        return videoScale;
    }

    public void setVideoScale(ScaleType type) {
        videoScale = type;
    }

    private void send(final int type) {
        if (released) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onEvent(new Event(type));
                }
            }
        });
    }
}
