/*
 * Builds the fixed item lists for the player's option sheet, sleep-timer number pad and shortcut
 * bar, as a new list on each call. Each DataModel pairs an OptionType name as its key with a label
 * and an icon. The shortcut list ends with an orientation entry keyed "auto", whose icon follows
 * the saved orientation preference and, for LOCKED_START, the current screen orientation.
 */
package com.zenvito.mplayer.media.video

import android.content.Context
import android.content.res.Configuration

import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.player.DataModel
import com.zenvito.resources.constant.OptionType
import com.zenvito.resources.preference.MyPref

class PlayerManager(private val context: Context) {

    /**
     * Six entries in fixed order. Labels come from string resources, so they follow the device
     * language.
     */
    fun optionList(): List<DataModel> {
        val list: MutableList<DataModel> = ArrayList()
        list.add(DataModel(OptionType.LOCKED.name, context.getString(R.string.locked), R.drawable.ic_locked))
        list.add(DataModel(OptionType.SPEED.name, context.getString(R.string.playback_speed), R.drawable.ic_speed))
        list.add(DataModel(OptionType.SLEEP.name, context.getString(R.string.timer_sleep), R.drawable.ic_timer))
        list.add(DataModel(OptionType.NIGHT_MODE.name, context.getString(R.string.night_mode), R.drawable.ic_night_mode))
        list.add(DataModel(OptionType.JUMP_TIME.name, context.getString(R.string.jump_to_time), R.drawable.ic_jump))
        list.add(DataModel(OptionType.SAVE_PLAYLIST.name, context.getString(R.string.save_playlist), R.drawable.ic_circle_add))
        return list
    }

    /**
     * Eleven keys: 1 to 9, an empty string in the tenth slot, then 0. In a three-column grid, this
     * puts 0 in the middle of the bottom row beside a blank cell.
     */
    fun sleepNumberPadList(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add("1")
        list.add("2")
        list.add("3")
        list.add("4")
        list.add("5")
        list.add("6")
        list.add("7")
        list.add("8")
        list.add("9")
        list.add("")
        list.add("0")
        return list
    }

    /**
     * The orientation check uses the context passed here, not the constructor's. The labels in
     * this list are fixed English text rather than resources.
     */
    fun sortCutList(context: Context): List<DataModel> {
        val list: MutableList<DataModel> = ArrayList()
        list.add(DataModel(OptionType.SPEED.name, "Playback speed", R.drawable.ic_speed))
        list.add(DataModel(OptionType.SLEEP.name, "Sleep mode", R.drawable.ic_timer))
        list.add(DataModel(OptionType.NIGHT_MODE.name, "Night mode", R.drawable.ic_night_mode))
        // The orientation shortcut icon follows the saved orientation preference
        val orientation = MyPref.get(MyPref.Key.ORIENTATION, MyPref.Value.AUTO_SENSOR.name)
        // Every orientation entry uses "auto" as both key and label; only the icon differs. Any
        // preference value not matched below falls back to the rotate icon.
        if (orientation == MyPref.Value.AUTO_SENSOR.name) {
            list.add(DataModel("auto", "auto", R.drawable.ic_rotate))
        } else if (orientation == MyPref.Value.LOCKED_START.name) {
            // LOCKED_START shows the lock icon for the orientation the screen has now. If that is
            // neither portrait nor landscape, no orientation entry is added and the list has only
            // three items.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                list.add(DataModel("auto", "auto", R.drawable.ic_lock_portrait))
            } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                list.add(DataModel("auto", "auto", R.drawable.ic_lock_landscape))
            }
        } else if (orientation == MyPref.Value.PORTRAIT.name) {
            list.add(DataModel("auto", "auto", R.drawable.ic_lock_portrait))
        } else if (orientation == MyPref.Value.LANDSCAPE.name) {
            list.add(DataModel("auto", "auto", R.drawable.ic_lock_landscape))
        } else {
            list.add(DataModel("auto", "auto", R.drawable.ic_rotate))
        }
        return list
    }
}
