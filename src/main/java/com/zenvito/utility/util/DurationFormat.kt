/*
 * Turns raw millisecond and minute counts into short clock, timer and relative-date strings. Every
 * helper is a static companion function with no shared state, so callers use them in any order.
 * Number fields are padded to two digits using the device's default locale.
 */
package com.zenvito.utility.util

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DurationFormat {



    companion object{


        /**
         * Each of hours, minutes and seconds is the whole total, so the larger unit is subtracted
         * out: 3723000 ms gives 1, 62 and 3723, printed as "01:02:03". For 125000 ms, hours is 0
         * and the result is "02:05". The "- " prefix comes only from negativePrefix, never from
         * the sign of millSeconds.
         */
        @JvmStatic
        fun formatDuration(millSeconds:Long,negativePrefix:Boolean) : String{
            val hours: Long = TimeUnit.MILLISECONDS.toHours(millSeconds)
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millSeconds)
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millSeconds)


            return if (hours > 0) {
                String.format(
                    Locale.getDefault(), "%s%02d:%02d:%02d",
                    if (negativePrefix) "- " else "",
                    hours,
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
                )

            } else {
                String.format(
                    Locale.getDefault(), "%s%02d:%02d",
                    if (negativePrefix) "- " else "",
                    minutes,
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
                )

            }
        }

        // Input is a number of minutes
        @JvmStatic
        fun setTimerValue(string : String): String {
            val formatted: String
            // A string that is not a number makes toLong throw NumberFormatException.
            val totalMinutes: Long = string.toLong()
            val hour = TimeUnit.MINUTES.toHours(totalMinutes)
            val minute = TimeUnit.MINUTES.toMinutes(totalMinutes)
            // For 90 minutes, hour is 1 and 90 - 60 leaves "01h 30m". For 45 minutes, the result
            // is just "45m".
            if (hour > 0) {
                formatted = String.format(
                    Locale.getDefault(), "%02d" + "h" + " %02d" + "m",
                    hour,
                    minute - TimeUnit.HOURS.toMinutes(hour)
                )
            } else {
                formatted = String.format(
                    Locale.getDefault(), "%02d" + "m",
                    minute
                )
            }
            return formatted
        }

        // Input is a number of minutes, as typed on the number pad; for example, 2 gives 120000.
        @JvmStatic
        fun convertTimeToMs(time: Long): Long {
            return TimeUnit.MINUTES.toMillis(time)
        }

        @JvmStatic
        fun millToSecond(string:String): String {
            var millisecond : Long = string.toLong()
            // Integer division drops the remainder, so "1999" becomes "1".
            var second = millisecond / 1000
            return second.toString()
        }


        @JvmStatic
        fun getDateTime(inputTime:Long): String {
            // The time is compared with now and with now minus one day, by year and day of year.
            // Calendar.add rolls across the year boundary, so on January 1 a time from December 31
            // is still labelled Yesterday. Other dates from this year show the weekday without a
            // year, and older dates show the full year.
            val aCalendar : Calendar= Calendar.getInstance()
            aCalendar.setTimeInMillis(inputTime)

            val instant: Calendar= Calendar.getInstance()
            val yesterday: Calendar = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            return if (instant.get(Calendar.YEAR)==aCalendar.get(Calendar.YEAR) &&
                instant.get(Calendar.DAY_OF_YEAR)==aCalendar.get(Calendar.DAY_OF_YEAR))
                "Today ${DateFormat.format("h:mm aa", aCalendar)}"
            else if(yesterday.get(Calendar.YEAR)==aCalendar.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR)==aCalendar.get(Calendar.DAY_OF_YEAR))
                "Yesterday ${DateFormat.format("h:mm aa", aCalendar)}"
            else if(instant.get(Calendar.YEAR)==aCalendar.get(Calendar.YEAR) )
                DateFormat.format("EEEE, MMMM d, h:mm aa", aCalendar).toString()
            else
                DateFormat.format("MMMM dd yyyy, h:mm aa", aCalendar).toString()
        }


    }




}
