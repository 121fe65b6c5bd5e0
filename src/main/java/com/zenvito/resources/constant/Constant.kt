/*
 * Gathers compile-time constants shared across the app: request codes, timing values and two
 * string identifiers.
 */
package com.zenvito.resources.constant

object Constant {
    const val PERMISSION_REQUEST_CODE = 1111
    const val REQUEST_CODE_WRITE_SETTINGS_PERMISSION = 1001
    const val BACK_PRESS_INTERVAL = 2000
    const val INTERSTITIAL_ID = "<INTERSTITIAL_AD_UNIT_ID>"
    const val NATIVE_ADVANCED = "<NATIVE_AD_UNIT_ID>"
    const val DOUBLE_CLICK_TIME_DELTA: Long = 300
    const val TOUCH_DELAY_TIME = 10000
}
