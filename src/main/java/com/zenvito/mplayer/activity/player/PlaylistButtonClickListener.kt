/*
 * On click, shows a CreatePlayerDialog tagged CREATE_PLAYLIST whose callback reaches the player
 * through this listener's player field.
 */
package com.zenvito.mplayer.activity.player

import android.view.View

import com.zenvito.mplayer.helpers.dialog.CreatePlayerDialog

internal class PlaylistButtonClickListener(val player: VideoPlayer) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = CreatePlayerDialog(PlaylistCreateDialogCallback(this))
        dialog.show(player.supportFragmentManager, "CREATE_PLAYLIST")
    }
}
