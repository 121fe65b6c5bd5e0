/*
 * Four repeat and ordering modes for playback, as plain enum constants.
 */
package com.zenvito.resources.constant

enum class Repeat {
    REPEAT_SINGLE, REPEAT_LOOP, REPEAT_ORDER, SHUFFLE
}
