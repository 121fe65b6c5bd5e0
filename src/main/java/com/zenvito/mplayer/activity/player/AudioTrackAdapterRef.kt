/*
 * Exposes VideoPlayer's audioTrackAdapter as a property reference bound to one player; get reads
 * the live property and set writes it back.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.adapters.player.AudioTrackAdapter

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class AudioTrackAdapterRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "audioTrackAdapter",
    "getAudioTrackAdapter()Lcom/zenvito/mplayer/adapters/player/AudioTrackAdapter;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).audioTrackAdapter
    }

    /**
     * The value is cast to AudioTrackAdapter, so null or another type throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).audioTrackAdapter = value as AudioTrackAdapter
    }
}
