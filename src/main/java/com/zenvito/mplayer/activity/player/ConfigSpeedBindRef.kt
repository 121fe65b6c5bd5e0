/*
 * Exposes VideoPlayer's speedBinding as a property reference bound to one player; get reads the
 * live property and set writes it back.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlayPlaybackSpeedBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ConfigSpeedBindRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "speedBinding",
    "getSpeedBinding()Lcom/zenvito/mplayer/databinding/PlayerOverlayPlaybackSpeedBinding;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).speedBinding
    }

    /**
     * Null or a non-PlayerOverlayPlaybackSpeedBinding value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).speedBinding = value as PlayerOverlayPlaybackSpeedBinding
    }
}
