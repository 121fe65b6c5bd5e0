/*
 * Exposes VideoPlayer's controlBind as a property reference bound to one player, the same property
 * ConfigControlBindRef reads and writes.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlayControlerBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ProgressControlBindRef(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "controlBind",
    "getControlBind()Lcom/zenvito/mplayer/databinding/PlayerOverlayControlerBinding;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).controlBind
    }

    /**
     * Null or a non-PlayerOverlayControlerBinding value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).controlBind = value as PlayerOverlayControlerBinding
    }
}
