/*
 * Wraps one private SharedPreferences file named after the package, exposing typed get and set
 * operators keyed by each Key constant's name. init must run first, because every access
 * dereferences the stored instance with !! and throws otherwise. Each setter uses commit, so the
 * write is saved synchronously before returning.
 */
package com.zenvito.resources.preference

import android.content.Context
import android.content.SharedPreferences

object MyPref {

    private var mSharedPref: SharedPreferences? = null

    /**
     * Only the first call opens the file; later calls keep that instance whatever context they
     * pass.
     */
    fun init(context: Context) {
        if (mSharedPref == null) mSharedPref =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    const val TRUE = "true"
    const val FALSE = "false"

    enum class Key {
        FOLDER, VIDEOS, LISTGRID, SORT, PLAY_LIST_GRID, PLAYLIST_SORT, BRIGHTNESS, SAVE_BRIGHTNESS,
        BRIGHT_VALUE, VOLUME, TAP_TO_PLAY, TAP_TO_SEEK, SWIPE_TO_SEEK, ORIENTATION, RESUME_PLAYBACK,
        CONTINUE_PLAY, SEEK_VALUE, PLAY_BACK_LOOP, PLAYBACK_SPEED, TIMER, NIGHT_MODE, ACCELERATION,
        RECENT_ADD,HISTORY_ADD,FLOATING_BUTTON,NEW_TAG_TIME
    }

    enum class Value {
        LIST, GRID, DETAILS, NAME, PLAYED, DATE, DURATION,
        SIZE, ASC, DESC, AUTO_SENSOR, LOCKED_START, PORTRAIT, LANDSCAPE, FIVE, TEN,
        TWENTY, THIRTY, SIXTY, LOOP, SHUFFLE, SINGLE, ORDER, HW_ACCELERATION_AUTOMATIC,
        HW_ACCELERATION_DISABLED, HW_ACCELERATION_DECODING, HW_ACCELERATION_FULL,
    }

    /**
     * Reading a key that was stored as a different type throws ClassCastException from
     * SharedPreferences.
     */
    operator fun get(key: Key, def: Boolean) = mSharedPref!!.getBoolean(key.name, def)

    operator fun set(key: Key, value: Boolean) {
        val editor = mSharedPref!!.edit()
        editor.putBoolean(key.name, value)
        editor.commit()
    }

    /**
     * getString is declared nullable, so the result is String? even with a non-null default.
     */
    operator fun get(key: Key, def: String) = mSharedPref!!.getString(key.name, def)

    operator fun set(key: Key, value: String) {
        val editor = mSharedPref!!.edit()
        editor.putString(key.name, value)
        editor.commit()
    }

    operator fun get(key: Key, def: Int) = mSharedPref!!.getInt(key.name, def)

    operator fun set(key: Key, value: Int) {
        val editor = mSharedPref!!.edit()
        editor.putInt(key.name, value)
        editor.commit()
    }

    operator fun get(key: Key, def: Float) = mSharedPref!!.getFloat(key.name, def)

    operator fun set(key: Key, value: Float) {
        val editor = mSharedPref!!.edit()
        editor.putFloat(key.name, value)
        editor.commit()
    }
}
