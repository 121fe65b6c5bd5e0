/*
 * Exposes VideoPlayer's moreOptionBind as a property reference bound to one player, the same
 * property MoreOptionBindRef reads and writes.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlayMoreitemsBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MoreOptionBindRefSecond(player: VideoPlayer) : MutablePropertyReference0Impl(
    player, VideoPlayer::class.java, "moreOptionBind",
    "getMoreOptionBind()Lcom/zenvito/mplayer/databinding/PlayerOverlayMoreitemsBinding;", 0
) {
    override fun get(): Any {
        return (receiver as VideoPlayer).moreOptionBind
    }

    /**
     * Null or a non-PlayerOverlayMoreitemsBinding value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as VideoPlayer).moreOptionBind = value as PlayerOverlayMoreitemsBinding
    }
}
