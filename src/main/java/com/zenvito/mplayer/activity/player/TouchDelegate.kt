/*
 * Turns touch gestures on the video surface into player actions. Taps toggle overlays, and double
 * taps on the outer thirds seek. Horizontal swipes seek, vertical swipes on the left and right
 * halves change window brightness and music-stream volume, and pinches switch the libVLC video
 * scale. The VideoGestureDetector built in init calls onBeforeMove, then onMove repeatedly, then
 * onAfterMove for one drag; onBeforeMove snapshots start values and sets the is*Layout flags that
 * onAfterMove reads to commit the seek and hide the HUDs. player.player and overlayDelegate are
 * dereferenced with !!, so gestures must only arrive while both exist.
 */
package com.zenvito.mplayer.activity.player

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
import android.view.View
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.PlayerBinding
import com.zenvito.mplayer.databinding.PlayerOverlayBrightnessBinding
import com.zenvito.mplayer.databinding.PlayerOverlayDoubletapSeekBinding
import com.zenvito.mplayer.databinding.PlayerOverlayMessageBinding
import com.zenvito.mplayer.databinding.PlayerOverlayVolumeBinding
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.anim.ViewAnimator.visibility
import com.zenvito.utility.extension.Softkeyboard
import com.zenvito.utility.extension.SystemBar
import com.zenvito.utility.extension.Views
import com.zenvito.utility.gesture.VideoGestureDetector
import com.zenvito.utility.util.DurationFormat
import org.videolan.libvlc.MediaPlayer
import kotlin.math.abs

/**
 * Holds the gesture state for one VideoPlayer. screenConfig is a var, and each gesture reads
 * xRange, yRange and orientation from it when it runs, so a replaced config takes effect on the
 * next gesture.
 */
@SuppressLint("SetTextI18n")
class TouchDelegate(
    private val player: VideoPlayer,
    var screenConfig: ScreenConfig
) {
    /**
     * Public; built in init, and its callbacks below hold all the swipe, tap and zoom handling.
     */
    val gestureDetector: VideoGestureDetector

    /**
     * When true, double taps and swipes return at once and single taps only toggle the lock
     * control; zoom and pinch do not check it.
     */
    var isLocked = false
    /**
     * These three are set in onBeforeMove and cleared in onAfterMove; they tell onAfterMove which
     * HUD to hide and whether a swipe seek must be committed.
     */
    var isVolumeLayout = false
    var isMessageLayout = false
    var isBrightLayout = false
    /**
     * Blocks double taps and swipes like isLocked, but leaves single taps to the normal overlay
     * handling.
     */
    var noGesture = false

    /**
     * Volume step and brightness percent captured when a vertical swipe starts; onMove adds the
     * whole swipe delta to these rather than to the current value, so repeated onMove calls don't
     * compound.
     */
    private var startVolume = 0
    private var startBrightness = 0
    /**
     * Posted 800 ms after a scale change to hide the message bar again.
     */
    val messageHandler: Handler = Handler(Looper.getMainLooper())
    val messageRunnable: Runnable = Runnable { isShowMessageBar(false, null) }
    internal var fov = 0F

    /**
     * Each accessor re-reads the player's binding on every call; _binding is asserted non-null.
     */
    private fun getBinding(): PlayerBinding = player._binding!!
    private fun getBrightBind(): PlayerOverlayBrightnessBinding = player.brightBind
    private fun getVolumeBind(): PlayerOverlayVolumeBinding = player.volumeBind
    private fun getDoubleTapSeekBind(): PlayerOverlayDoubletapSeekBinding = player.seekDoubleTapBinding
    private fun getMessageBind(): PlayerOverlayMessageBinding = player.messageBinding

    /**
     * Brightness works on a 0..100 scale and is divided by 100 into the window's 0..1
     * screenBrightness.
     */
    private var maxBrightness = 100
    /**
     * diffTime is the signed seek offset in ms and finalTime the clamped target; -1 marks no
     * pending swipe seek.
     */
    private var diffTime = -1F
    private var finalTime = -1F

    /**
     * Bound to the constructing thread's looper, which must exist or construction throws.
     */
    private var seekHandler: Handler = Handler(Looper.myLooper()!!)
    private var seekRunnable: Runnable
    /**
     * Running double-tap total in ms for one burst of taps; seekRunnable resets it to 0.
     */
    private var seekInitial: Long = 0L
    private var animatorSet: AnimatorSet = AnimatorSet()
    /**
     * While true, a single tap hides the controller instead of toggling it.
     */
    private var seekIsRunning = false

    /**
     * Both read from libVLC in milliseconds.
     */
    val duration: Long get() = player.player!!.length
    private val currentDuration: Long get() = player.player!!.time
    private val mScaleListener: SimpleOnScaleGestureListener

    /**
     * Read once at construction; onMove clamps the volume to it.
     */
    val maxVolume: Int

    init {
        val audioManager = player.am
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Ends a double-tap burst: each tap removes and reposts it with 1100 ms delay, so the
        // total keeps growing until taps stop.
        seekRunnable = Runnable {
            seekInitial = 0L
            seekIsRunning = false
            visibility(getBinding().doubleTapSeekHud, View.GONE)
            visibility(getDoubleTapSeekBind().seekContainer, View.GONE)
        }

        gestureDetector = object : VideoGestureDetector(true) {

            override fun onClick() {
                singleTap(isLocked)
            }

            override fun onDoubleTap(event: MotionEvent) {
                // Playlist open also blocks the gesture so the tap reaches the playlist handling
                // instead.
                if (isLocked or noGesture or player.overlayDelegate!!.isPlaylistVisible) return

                // Splits the width in thirds: with xRange 1080, x 300 rewinds (<= 360), x 800
                // forwards (>= 720), and between toggles play/pause if TAP_TO_PLAY is on.
                if (event.x <= screenConfig.xRange / 3) {
                    doubleTapSeek(LEFT_SEEK)
                } else if (event.x >= (screenConfig.xRange - screenConfig.xRange / 3)) {
                    doubleTapSeek(RIGHT_SEEK)
                } else {
                    if (MyPref.get(MyPref.Key.TAP_TO_PLAY, true)) player.overlayDelegate!!.togglePlayPause()

                }
            }

            // deltaX carries the swipe distance for both axes; scaling it by the screen size makes
            // the same fraction of the screen give the same change.
            override fun onMove(dir: Direction, deltaX: Float) {
                if (isLocked or noGesture or player.overlayDelegate!!.isPlaylistVisible) return

                if (dir == Direction.LEFT || dir == Direction.RIGHT) {
                    if (MyPref.get(MyPref.Key.SWIPE_TO_SEEK, true)) {
                        // Seek offset grows with the swipe distance
                        diffTime = if (duration.toFloat() <= 60000) duration * deltaX / screenConfig.xRange
                        else 120000 * deltaX / screenConfig.yRange
                        // E.g. a 45 s video on xRange 1080 with deltaX 540 gives 22500 ms; longer
                        // videos use 120000 ms per yRange, so yRange 1080 and deltaX 540 give
                        // 60000 ms.
                        if (dir == Direction.LEFT) diffTime *= -1.0F
                        finalTime = player.player!!.time + diffTime
                        if (finalTime < 0) finalTime = 0.0F
                        else if (finalTime > duration) finalTime = duration.toFloat()
                        // Recomputed after clamping so the label shows the offset actually
                        // applied: at time 5000 a -8000 swipe clamps finalTime to 0 and the label
                        // shows 5000 ms back.
                        diffTime = finalTime - player.player!!.time
                        // Only the label changes here; the seek itself happens once in
                        // onAfterMove.
                        getMessageBind().message.text =
                            DurationFormat.formatDuration(finalTime.toLong(), false) + " [" +
                                    (if (dir == Direction.LEFT) "-" else "+") +
                                    DurationFormat.formatDuration(abs(diffTime).toLong(), false) + "]"
                    }
                } else {
                    // A vertical drag resets the target to its no-seek value.
                    finalTime = -1.0F

                    // Right half adjusts volume; with no window there is nothing to set brightness
                    // on, so volume is used too.
                    if (initialX >= screenConfig.xRange / 2 || player.window == null) {
                        if (MyPref.get(MyPref.Key.VOLUME, true)) {
                            // Half the height covers the full range: maxVolume 15, yRange 1600,
                            // deltaX 400 gives 7.5, truncated to 7 steps on top of startVolume.
                            var deltaVol = maxVolume * deltaX / (screenConfig.yRange / 2)
                            if (dir == Direction.DOWN) deltaVol = -deltaVol
                            var volume = startVolume + deltaVol.toInt()
                            if (volume < 0) volume = 0 else if (volume > maxVolume) volume = maxVolume

                            // Flags 0 sets the stream volume without showing the system volume UI.
                            player.am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                            val result = player.am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            // Maps the volume step to a percentage of the queried maximum: 7 of 15
                            // gives 46, 15 of 15 gives 100.
                            val intResult = volume * 100 / result


                            // Anything from 99 up is shown as 100%.
                            if (intResult >= 99) getVolumeBind().progress.text = "100%"
                            else getVolumeBind().progress.text = "$intResult%"
                        }
                    } else {
                        if ((initialX < screenConfig.xRange / 2 || player.window == null) && MyPref.get(
                                MyPref.Key.BRIGHTNESS,
                                true
                            )
                        ) {
                            // Same half-height scale as volume: yRange 1600 and deltaX 400 give 25
                            // points on the 0..100 scale.
                            var deltaBright = maxBrightness * deltaX / (screenConfig.yRange / 2)
                            if (dir == Direction.DOWN) deltaBright = -deltaBright
                            var brightness = startBrightness + deltaBright.toInt()

                            if (brightness < 0) brightness = 0
                            else if (brightness > maxBrightness) brightness = maxBrightness

                            // E.g. brightness 40 becomes 0.4 for the window attribute.
                            val brightLevel = brightness.toFloat() / 100
                            // In night mode only the label follows the swipe; the window
                            // brightness is left alone.
                            if (!player.overlayDelegate!!.isNightMode) {
                                getBrightBind().progress.text = "$brightness%"
                                val lp = player.window?.attributes
                                lp?.screenBrightness = brightLevel
                                player.window?.attributes = lp
                            } else {
                                getBrightBind().progress.text = "$brightness%"
                            }
                        }
                    }
                }
            }

            // Runs once per drag before any onMove, with the direction already chosen; it shows
            // the matching HUD and snapshots start values.
            override fun onBeforeMove(dir: Direction) {
                if (isLocked or noGesture or player.overlayDelegate!!.isPlaylistVisible) return
                if (dir == Direction.LEFT || dir == Direction.RIGHT) {
                    if (MyPref.get(MyPref.Key.SWIPE_TO_SEEK, true)) {
                        // Shown with no text; onMove fills the label on its first call.
                        isShowMessageBar(true, null)
                        isMessageLayout = true
                    }
                }
                else {
                    // Hides the controller if shown, otherwise only records it as hidden.
                    if (player.overlayDelegate!!.isController)player.overlayDelegate!!.isControllerVisible(false)
                    else player.overlayDelegate!!.isController = false
                    // Left half is brightness; e.g. a system value of 128 gives 128 * 100 / 255 =
                    // 50.
                    if (initialX < screenConfig.xRange / 2) {
                        if (MyPref.get(MyPref.Key.BRIGHTNESS, true)) {
                            val lp = player.window?.attributes
                            // With no window attributes, startBrightness keeps its value from the
                            // previous drag.
                            if (lp != null) {
                                // The window's 0..1 brightness on the 0..100 scale; while it is unset
                                // (or out of range) the screen shows the system's 0..255 brightness.
                                startBrightness = if (lp.screenBrightness in 0F..1F) (lp.screenBrightness * 100).toInt()
                                else Settings.System.getInt(player.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0) * 100 / 255
                            }
                            isShowBrightnessView(true)
                            isBrightLayout = true
                        }
                    } else if (initialX >= screenConfig.xRange / 2) {
                        if (MyPref.get(MyPref.Key.VOLUME, true)) {
                            isShowVolumeView(true)
                            // Snapshot of the current step so onMove works relative to where the
                            // drag began.
                            startVolume = player.am.getStreamVolume(AudioManager.STREAM_MUSIC)
                            isVolumeLayout = true
                        }
                    }
                }
            }

            override fun onAfterMove() {
                if (isLocked or noGesture or player.overlayDelegate!!.isPlaylistVisible) return
                if (isMessageLayout) {
                    // The -1 left by a vertical drag and a target of exactly 0 both skip the seek.
                    if (finalTime > 0) {
                        player.player!!.time = finalTime.toLong()
                    }
                    isShowMessageBar(false, null)
                    isMessageLayout = false
                }
                if (isBrightLayout) {
                    isShowBrightnessView(false)
                    // After a brightness or volume drag the controller stays marked hidden.
                    player.overlayDelegate!!.isController = false
                    isBrightLayout = false
                }
                if (isVolumeLayout) {
                    isShowVolumeView(false)
                    player.overlayDelegate!!.isController = false
                    isVolumeLayout = false
                }
            }

            // Only switches fit-screen to best-fit; any other scale is left unchanged.
            override fun zoom() {
                if (player.player!!.videoScale == MediaPlayer.ScaleType.SURFACE_FIT_SCREEN) {
                    player.player!!.videoScale = MediaPlayer.ScaleType.SURFACE_BEST_FIT
                    isShowMessageBar(true, player.getString(R.string.best_fit))
                    messageHandler.postDelayed(messageRunnable, 800L)
                }
            }

            override fun pinch() {
                // Switches to fit-screen unless already there, and shows the matching message
                // briefly.
                if (player.player!!.videoScale == MediaPlayer.ScaleType.SURFACE_FIT_SCREEN) return
                player.player!!.videoScale = MediaPlayer.ScaleType.SURFACE_FIT_SCREEN
                isShowMessageBar(true, player.getString(R.string.fit_screen))
                messageHandler.postDelayed(messageRunnable, 800L)
            }
        }

        // scaleFactor is the ratio between successive events, truncated to Int here: 0.8 gives 0
        // and 1.3 gives 1, so only a factor crossing a whole number changes the scale.
        mScaleListener = object : SimpleOnScaleGestureListener() {
            private var startScale = 0
            private var endScale = 0
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                startScale = detector.scaleFactor.toInt()
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                endScale = detector.scaleFactor.toInt()
                // A falling factor, e.g. 1 at begin and 0 at end, means fingers closing: switch to
                // fit-screen.
                if (startScale > endScale) {
                    if (player.player!!.videoScale == MediaPlayer.ScaleType.SURFACE_FIT_SCREEN) return
                    player.player!!.videoScale = MediaPlayer.ScaleType.SURFACE_FIT_SCREEN
                    isShowMessageBar(true, player.getString(R.string.fit_screen))
                    messageHandler.postDelayed(messageRunnable, 800L)
                } else if (startScale < endScale) {
                    if (player.player!!.videoScale == MediaPlayer.ScaleType.SURFACE_FIT_SCREEN) {
                        player.player!!.videoScale = MediaPlayer.ScaleType.SURFACE_BEST_FIT
                        isShowMessageBar(true, player.getString(R.string.best_fit))
                        messageHandler.postDelayed(messageRunnable, 800L)
                    }
                }
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                return true
            }
        }
    }

    /**
     * Each tap adds one SEEK_VALUE step to the running total, seeks by that step at once and
     * restarts the reset timer; with TAP_TO_SEEK off the tap does nothing.
     */
    private fun doubleTapSeek(side: String) {
        if (MyPref.get(MyPref.Key.TAP_TO_SEEK, true)) {
            seekIsRunning = true
            // Cancels the pending reset so rapid taps accumulate into one burst.
            seekHandler.removeCallbacks(seekRunnable)
            player.overlayDelegate!!.isControllerVisible(false)
            visibility(getBinding().doubleTapSeekHud, View.VISIBLE)
            visibility(getDoubleTapSeekBind().seekContainer, View.VISIBLE)

            if (side == LEFT_SEEK) {
                Views.setInVisible(getDoubleTapSeekBind().forwardSeekContainer)
                Views.setVisible(getDoubleTapSeekBind().rewindSeekContainer)
                // Staggered alpha pulses of 500, 750 and 950 ms on the arrow images, played
                // together on the shared animatorSet.
                val rewindAnimator2 = ObjectAnimator.ofFloat(
                    getDoubleTapSeekBind().rewindImgSecond,
                    "alpha",
                    0.0f,
                    1.0f,
                    1.0f
                )
                rewindAnimator2.duration = 500
                val rewindAnimator3 = ObjectAnimator.ofFloat(
                    getDoubleTapSeekBind().rewindImgThird,
                    "alpha",
                    1.0f,
                    0.0f,
                    1.0f
                )
                rewindAnimator3.duration = 750
                val rewindAnimator4 = ObjectAnimator.ofFloat(
                    getDoubleTapSeekBind().rewindImgFourth,
                    "alpha",
                    0.0f,
                    1.0f,
                    1.0f
                )
                rewindAnimator4.duration = 950
                val animatorSet = ArrayList<Animator>()
                animatorSet.add(rewindAnimator2)
                animatorSet.add(rewindAnimator3)
                animatorSet.add(rewindAnimator4)
                this.animatorSet.playTogether(animatorSet)
                this.animatorSet.start()
                val seekValue = MyPref.get(MyPref.Key.SEEK_VALUE, MyPref.Value.TEN.name)
                // E.g. SEEK_VALUE TEN and two taps: the total goes 10000 then 20000, the label
                // shows 20 s, and each tap moves 10000 ms.
                val seekBefore = seekInitial
                // An unknown stored value falls back to a 10 s step.
                when {
                    seekValue == MyPref.Value.FIVE.name -> seekInitial += 5000
                    seekValue == MyPref.Value.TEN.name -> seekInitial += 10000
                    seekValue == MyPref.Value.TWENTY.name -> seekInitial += 20000
                    seekValue == MyPref.Value.THIRTY.name -> seekInitial += 30000
                    seekValue == MyPref.Value.SIXTY.name -> seekInitial += 60000
                    else -> seekInitial += 10000
                }

                getDoubleTapSeekBind().rewindText.text =
                    "(" + DurationFormat.formatDuration(seekInitial, true) + ")"
                // Each tap moves by its own step; seekInitial is only the label total.
                player.player!!.time = player.player!!.time - (seekInitial - seekBefore)
                seekHandler.postDelayed(seekRunnable, 1100L)
            } else if (side == RIGHT_SEEK) {
                Views.setVisible(getDoubleTapSeekBind().forwardSeekContainer)
                Views.setInVisible(getDoubleTapSeekBind().rewindSeekContainer)
                // Same pulses as rewind, with the last one lasting 1000 ms.
                val forwardAnimator2 = ObjectAnimator.ofFloat(
                    getDoubleTapSeekBind().forwardImgSecond,
                    "alpha",
                    0.0f,
                    1.0f,
                    1.0f
                )
                forwardAnimator2.duration = 500
                val forwardAnimator3 = ObjectAnimator.ofFloat(
                    getDoubleTapSeekBind().forwardImgThird,
                    "alpha",
                    1.0f,
                    0.0f,
                    1.0f
                )
                forwardAnimator3.duration = 750
                val forwardAnimator4 = ObjectAnimator.ofFloat(
                    getDoubleTapSeekBind().forwardImgFourth,
                    "alpha",
                    0.0f,
                    1.0f,
                    1.0f
                )
                forwardAnimator4.duration = 1000
                val animatorSet = ArrayList<Animator>()

                animatorSet.add(forwardAnimator2)
                animatorSet.add(forwardAnimator3)
                animatorSet.add(forwardAnimator4)
                this.animatorSet.playTogether(animatorSet)
                this.animatorSet.start()
                val seekValue = MyPref.get(MyPref.Key.SEEK_VALUE, MyPref.Value.TEN.name)
                // The step of this tap alone is the difference from seekBefore, however many taps
                // came earlier.
                val seekBefore = seekInitial
                when {
                    seekValue == MyPref.Value.FIVE.name -> seekInitial += 5000
                    seekValue == MyPref.Value.TEN.name -> seekInitial += 10000
                    seekValue == MyPref.Value.TWENTY.name -> seekInitial += 20000
                    seekValue == MyPref.Value.THIRTY.name -> seekInitial += 30000
                    seekValue == MyPref.Value.SIXTY.name -> seekInitial += 60000
                    else -> seekInitial += 10000
                }
                getDoubleTapSeekBind().forwardText.text =
                    "(+ " + DurationFormat.formatDuration(seekInitial, false) + ")"
                // Each tap moves by its own step, like the rewind branch, while the label shows
                // the accumulated amount.
                player.player!!.time = player.player!!.time + (seekInitial - seekBefore)
                seekHandler.postDelayed(seekRunnable, 1100L)
            }
        }
    }

    /**
     * Appears over 100 ms and fades out over 800 ms; the outer HUD container and the overlay root
     * always change together.
     */
    private fun isShowBrightnessView(isShow: Boolean) {
        if (isShow) {
            visibility(getBinding().brightHud, View.VISIBLE, 100)
            visibility(getBrightBind().root, View.VISIBLE, 100)
        } else {
            visibility(getBinding().brightHud, View.GONE, 800)
            visibility(getBrightBind().root, View.GONE, 800)
        }
    }

    /**
     * Same timing as the brightness HUD, for the volume overlay.
     */
    private fun isShowVolumeView(isShow: Boolean) {
        if (isShow) {
            visibility(getBinding().volumeHud, View.VISIBLE, 100)
            visibility(getVolumeBind().root, View.VISIBLE, 100)
        } else {
            visibility(getBinding().volumeHud, View.GONE, 800)
            visibility(getVolumeBind().root, View.GONE, 800)
        }
    }

     /**
      * Showing with null text blanks the label; text size follows screenConfig.orientation, and
      * any other orientation value leaves the size unchanged.
      */
     fun isShowMessageBar(isShow: Boolean, message: String?) {
        if (isShow) {
            visibility(getBinding().messageHud, View.VISIBLE, 100)
            visibility(getMessageBind().messageBar, View.VISIBLE, 100)
            getMessageBind().message.text = message
            if (screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                getMessageBind().message.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    player.resources.getDimension(R.dimen.text_25)
                )

            } else if (screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                getMessageBind().message.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    player.resources.getDimension(R.dimen.text_35)
                )
            }
        } else {
            visibility(getBinding().messageHud, View.GONE, 800)
            visibility(getMessageBind().messageBar, View.GONE, 800)
        }
    }

    /**
     * When locked, only the lock control toggles. Otherwise the first open panel in this order is
     * closed and nothing else happens; with no panel open, a running double-tap seek hides the
     * controller, else the controller toggles.
     */
    private fun singleTap(locked: Boolean) {
        val delegate: OverlayDelegate? = player.overlayDelegate
        if (locked) {
            delegate!!.toggleLockController()
        }
        else {
            when {
                delegate!!.isPlaylistVisible -> delegate.showPlayList(false)
                delegate.isOptionVisible -> delegate.isShowMoreOption(false)
                delegate.isTrackVisible -> delegate.isTrackBar(false)
                delegate.isSleepVisible -> delegate.isSleepBar(false)
                delegate.isSpeedBarVisible -> delegate.isSpeedBarShow(false)
                delegate.isJumptimeVisible -> delegate.jumpToTimeBar(false)
                delegate.isAudioDelayBar -> {
                    // The delay bars may have the keyboard open, so it is dismissed and the system
                    // bars hidden again before the bar closes.
                    if (player.isKeyBoardOpen) {
                        Softkeyboard.hideKeyboard(player)
                        SystemBar.hideSystem(player)
                    }
                    delegate.delayAudio(false)
                }
                delegate.isSubtitleDelayBar -> {
                    if (player.isKeyBoardOpen) {
                        Softkeyboard.hideKeyboard(player)
                        SystemBar.hideSystem(player)
                    }
                    delegate.delaySubtitle(false)
                }
                seekIsRunning -> delegate.isControllerVisible(false)
                else -> delegate.toggleController()
            }
        }
    }

    /**
     * Side tags passed to doubleTapSeek and compared with == there.
     */
    companion object {
        const val LEFT_SEEK = "LeftSide"
        const val RIGHT_SEEK = "RightSide"
    }

}
