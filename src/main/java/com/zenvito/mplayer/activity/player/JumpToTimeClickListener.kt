/*
 * Clicking the confirm button reads a minute count from the jump field and converts it to
 * milliseconds. After 800 ms, the player seeks to that point if it lies before the media's end;
 * otherwise a toast is shown. Whatever the input, the jump panel and its bar slide down, the
 * visibility flag is cleared and gestures are enabled again.
 */
package com.zenvito.mplayer.activity.player

import android.os.Handler
import android.os.Looper
import android.view.View

import com.zenvito.mplayer.R
import com.zenvito.utility.anim.Anim
import com.zenvito.utility.anim.ViewAnimator
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.MyToast

internal class JumpToTimeClickListener(private val delegate: OverlayDelegate) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            val minute = delegate.jumpBind.number.text.toString().toInt()
            // Multiplied as Long; for example, 2 minutes gives 120000 ms.
            val duration = minute * 60000L
            // Negative minutes are skipped, while zero passes and seeks to the start.
            if (duration >= 0) {

                Handler(Looper.myLooper()!!).postDelayed({
                    // The check runs inside the delayed task, so the duration is read when the
                    // task runs, not at click time.
                    if (duration < delegate.getDuration()!!) {
                        delegate.player.player!!.time = duration
                    } else
                        MyToast.show(
                            delegate.player,
                            delegate.player.getString(R.string.largeer_than_duration)
                        )

                }, 800)


                // The field and label are reset at once, before the delayed seek runs.
                delegate.jumpBind.label.text = DurationFormat.setTimerValue("00")
                delegate.jumpBind.number.text = "0"
            }
        } catch (e: NumberFormatException) {
        } catch (e: IndexOutOfBoundsException) {
        }

        ViewAnimator.slide(
            delegate.binding.jumpHud,
            targetVisibility = View.GONE,
            type = Anim.DOWN.type
        )
        ViewAnimator.slide(
            delegate.jumpBind.sleepBar,
            targetVisibility = View.GONE,
            type = Anim.DOWN.type
        )

        delegate.isJumptimeVisible = false
        delegate.touchDelegate.noGesture = false
    }
}
