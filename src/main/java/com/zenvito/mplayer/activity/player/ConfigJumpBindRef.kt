/*
 * Exposes VideoPlayer's jumpBinding, typed as PlayerOverlaySleepBinding, as a property reference
 * bound to one player; get reads it, set writes it.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlaySleepBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ConfigJumpBindRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "jumpBinding",
    "getJumpBinding()Lcom/zenvito/mplayer/databinding/PlayerOverlaySleepBinding;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).jumpBinding
    }

    /**
     * Null or any other type fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).jumpBinding = value as PlayerOverlaySleepBinding
    }
}
