/*
 * Formats Unix timestamps in seconds as day/month/year strings using the device's default locale.
 */
package com.zenvito.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Meta {
    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy"

        @JvmStatic
        fun getDate(timestamp: Long): String {
            val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            // Multiplies by 1000 because Date expects milliseconds.
            val netDate = Date(timestamp * 1000)
            return String.format("%s", sdf.format(netDate))
        }
    }
}
