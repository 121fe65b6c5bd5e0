/*
 * Enumerates seventeen player option kinds as plain constants carrying no extra data.
 */
package com.zenvito.resources.constant

enum class OptionType {
    LOCKED, AUDIO_TRACK, SUBTITLE, SPEED,
    SLEEP, JUMP_TIME, BACKGROUND_PLAY,
    EQUALIZER, POP_PLAY, SNAPSHOT, SETTING,
    LOOP, SAVE_PLAYLIST, INFORMATION, NIGHT_MODE, HARDWARE_ACCELERATION,ROTATION
}
