/*
 * Exposes VideoPlayer's trackBinding as a property reference bound to one player; get reads the
 * live property and set writes it back.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlayTrackBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ConfigTrackBindRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "trackBinding",
    "getTrackBinding()Lcom/zenvito/mplayer/databinding/PlayerOverlayTrackBinding;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).trackBinding
    }

    /**
     * Null or any other type fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).trackBinding = value as PlayerOverlayTrackBinding
    }
}
