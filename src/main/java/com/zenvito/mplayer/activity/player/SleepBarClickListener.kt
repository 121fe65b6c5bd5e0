/*
 * Clicking the confirm button on the sleep panel reads a minute count. A positive count replaces
 * any running countdown with a new one that updates the timer text every second. When that
 * countdown finishes, it calls the player's back handling and stores the timer preference as
 * false. A zero or negative count cancels any running countdown and clears both the flag and the
 * preference. In every case, including unparsable input, the panel and its bar slide down and
 * gestures are enabled again.
 */
package com.zenvito.mplayer.activity.player

import android.os.CountDownTimer
import android.view.View

import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.anim.Anim
import com.zenvito.utility.anim.ViewAnimator
import com.zenvito.utility.util.DurationFormat

internal class SleepBarClickListener(private val delegate: OverlayDelegate) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            val minute = delegate.sleepBinding.number.text.toString().toInt()
            // Multiplied as Long, so large minute counts do not overflow. Example: 5 minutes gives
            // 300000 ms.
            val duration = 60000L * minute

            // Any count of 1 minute or more passes, while 0 minutes gives 0 ms and takes the else
            // branch.
            if (duration > 1) {
                // The old timer is cancelled before it is replaced; otherwise both would keep
                // ticking, and the first would still finish and close the player.
                if (delegate.isTimer) {
                    delegate.player.timer.cancel()
                    delegate.isTimer = true
                }
                delegate.isTimer = true
                MyPref[MyPref.Key.TIMER] = "true"
                delegate.player.timer = (object : CountDownTimer(duration, 1000) {

                    override fun onTick(millsecond: Long) {
                        delegate.controlBind.timerTxt.text = DurationFormat.formatDuration(millsecond, false)
                    }

                    override fun onFinish() {
                        delegate.isTimer = false
                        delegate.player.onBackPressed()
                        MyPref[MyPref.Key.TIMER] = "false"
                    }
                })
                delegate.player.timer.start()
                // The label shows the chosen minutes, while the tick callback shows the remaining
                // time.
                delegate.sleepBinding.label.text =
                    DurationFormat.setTimerValue(minute.toString())
            } else {

                delegate.sleepBinding.number.text = "0"
                if (delegate.isTimer) {
                    delegate.player.timer.cancel()
                }
                MyPref[MyPref.Key.TIMER] = "false"
                delegate.isTimer = false

            }

        } catch (e: NumberFormatException) {
            //No Need To Show Anything.
        } catch (e: StringIndexOutOfBoundsException) {
            //No Need To Show Anything.
        }

        ViewAnimator.slide(
            delegate.binding.sleepHud,
            targetVisibility = View.GONE,
            type = Anim.DOWN.type
        )
        ViewAnimator.slide(
            delegate.sleepBinding.sleepBar,
            targetVisibility = View.GONE,
            type = Anim.DOWN.type
        )
        delegate.isSleepVisible = false
        delegate.touchDelegate.noGesture = false
    }
}
