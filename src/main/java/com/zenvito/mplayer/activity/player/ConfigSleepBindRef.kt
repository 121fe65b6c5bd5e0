/*
 * Exposes VideoPlayer's sleepBinding as a property reference bound to one player; get reads the
 * live property and set writes it back.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlaySleepBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ConfigSleepBindRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "sleepBinding",
    "getSleepBinding()Lcom/zenvito/mplayer/databinding/PlayerOverlaySleepBinding;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).sleepBinding
    }

    /**
     * Null or any other type fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).sleepBinding = value as PlayerOverlaySleepBinding
    }
}
