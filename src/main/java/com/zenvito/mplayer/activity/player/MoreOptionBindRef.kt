/*
 * Exposes VideoPlayer's moreOptionBind as a property reference bound to one player;
 * MoreOptionBindRefSecond targets the same property, so both share one value.
 */
package com.zenvito.mplayer.activity.player

import com.zenvito.mplayer.databinding.PlayerOverlayMoreitemsBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MoreOptionBindRef(player: VideoPlayer) : MutablePropertyReference0Impl(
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
