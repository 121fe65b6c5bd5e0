package com.zenvito.mplayer

import android.content.Context
import android.content.SharedPreferences

class Session(context: Context) {

    /**
     * The name and key strings must stay unchanged, or existing installs lose the stored flag and
     * read it as a first launch.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, PRIVATE_MODE)
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Sets the boolean value indicating whether it's the first time the app is launched.
     * @param isFirstTime A boolean value indicating whether it's the first time the app is launched.
     */
    fun setFirstTimeLaunch(isFirstTime: Boolean) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
        // commit() writes synchronously, so the flag is already on disk when this returns.
        editor.commit()
    }

    /**
     * Retrieves the boolean value indicating whether it's the first time the app is launched.
     * @return A boolean value indicating whether it's the first time the app is launched.
     */
    fun isFirstTimeLaunch(): Boolean {
        // A missing key counts as a first launch, so a fresh install reads true until
        // setFirstTimeLaunch(false) is called.
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true)
    }

    companion object {
        const val PREFERENCE_NAME = "WELCOME INTRO"
        const val PRIVATE_MODE = 0

        // Key constant for storing and retrieving the flag indicating whether it's the first time the app is launched.
        const val IS_FIRST_TIME_LAUNCH = "FIRST LAUNCH"
    }
}
