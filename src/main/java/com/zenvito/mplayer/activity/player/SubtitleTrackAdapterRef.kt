/*
 * Exposes VideoPlayer's subtitleTrackAdapter as a property reference bound to one player; get
 * reads the live property and set writes it back.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.adapters.player.SubtitleTrackAdapter

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SubtitleTrackAdapterRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "subtitleTrackAdapter",
    "getSubtitleTrackAdapter()Lcom/zenvito/mplayer/adapters/player/SubtitleTrackAdapter;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).subtitleTrackAdapter
    }

    /**
     * The value is cast to SubtitleTrackAdapter, so null or another type throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).subtitleTrackAdapter = value as SubtitleTrackAdapter
    }
}
