/*
 * Drives the on-screen layers of the video player: the control bar, the playlist strip, the
 * options list, the sleep timer, the jump-to-time keypad, the track chooser, the playback speed
 * panel and the audio and subtitle delay panels. Every binding is read through a getter on
 * `VideoPlayer`, so the delegate keeps no views of its own. The `is...Visible` flags and
 * `touchDelegate.noGesture` record which panel is open, so gestures are held off while one shows.
 * The control bar hides itself through `controlRunnable`, posted on `controlHandler` after each
 * interaction. Track switching follows the saved loop mode, writes `player.position` and
 * `videoPath`, loads the media and restores it 500 ms later.
 */
package com.zenvito.mplayer.activity.player

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.player.AudioTrackAdapter
import com.zenvito.mplayer.adapters.player.MoreAdapter
import com.zenvito.mplayer.adapters.player.PlaylistAdapter
import com.zenvito.mplayer.adapters.player.SubtitleTrackAdapter
import com.zenvito.mplayer.databinding.PlayerBinding
import com.zenvito.mplayer.databinding.PlayerOverlayControlerBinding
import com.zenvito.mplayer.databinding.PlayerOverlayDelayBinding
import com.zenvito.mplayer.databinding.PlayerOverlayMessageBinding
import com.zenvito.mplayer.databinding.PlayerOverlayMoreitemsBinding
import com.zenvito.mplayer.databinding.PlayerOverlayPlaybackSpeedBinding
import com.zenvito.mplayer.databinding.PlayerOverlayPlaylistBinding
import com.zenvito.mplayer.databinding.PlayerOverlaySleepBinding
import com.zenvito.mplayer.databinding.PlayerOverlayTrackBinding
import com.zenvito.mplayer.media.video.PlayerManager
import com.zenvito.resources.Converter
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.anim.Anim
import com.zenvito.utility.anim.VectorAnimation
import com.zenvito.utility.anim.ViewAnimator.slide
import com.zenvito.utility.anim.ViewAnimator.visibility
import com.zenvito.utility.extension.Softkeyboard
import com.zenvito.utility.extension.SystemBar
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.util.MyToast
import com.zenvito.utility.widget.SwipeUnlock
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * `screenConfig.orientation` picks the layout and padding of every panel, and `touchDelegate` has
 * its `isLocked` and `noGesture` flags switched as panels and the lock open and close. Both are
 * `var`, so callers can hand in new ones without building a new delegate. The class is `open`, and
 * `updateControllerPadding` is the one member that can be overridden.
 */
open class OverlayDelegate(val player: VideoPlayer, var screenConfig: ScreenConfig, var touchDelegate: TouchDelegate) {
    /**
     * The `!!` makes any overlay call throw `NullPointerException` once the player's `_binding`
     * has been cleared, so these methods are only usable while the player's views exist.
     */
    val binding: PlayerBinding get() = player._binding!!
    /**
     * Each binding getter reads the player again on every access, so a binding the player replaces
     * is picked up without any refresh here.
     */
    val controlBind: PlayerOverlayControlerBinding get() = player.controlBind
    private val messageBinding: PlayerOverlayMessageBinding get() = player.messageBinding
    private val playListBinding: PlayerOverlayPlaylistBinding get() = player.playlistBinding
    private val moreOptionBinding: PlayerOverlayMoreitemsBinding get() = player.moreOptionBind
    val sleepBinding: PlayerOverlaySleepBinding get() = player.sleepBinding
    /**
     * The jump-to-time panel uses the sleep panel's binding type, which is why `jumpToTimeBar`
     * works with a field named `sleepBar` and retitles the header.
     */
    val jumpBind: PlayerOverlaySleepBinding get() = player.jumpBinding
    private val trackBinding: PlayerOverlayTrackBinding get() = player.trackBinding
    private val speedBinding: PlayerOverlayPlaybackSpeedBinding get() = player.speedBinding
    /**
     * Audio and subtitle delay share one binding type; `delayAudio` and `delaySubtitle` drive the
     * same controls on two separate instances.
     */
    val delaySubBind: PlayerOverlayDelayBinding get() = player.delaySubBinding
    val delayAuBind: PlayerOverlayDelayBinding get() = player.delayAuBinding

    /**
     * Assigned only by `isShowMoreOption(true)`; reading it before the options list has been
     * opened once throws `UninitializedPropertyAccessException`.
     */
    lateinit var moreAdapter: MoreAdapter
    /**
     * True while the control bar counts as shown. `toggleController` reads it to choose between
     * showing and hiding. `showPlayList` clears it in both directions without showing the bar.
     */
    var isController = false
    // A delegate built for the next video keeps the sleep timer state of the one it replaces.
    var isTimer: Boolean = player.overlayDelegate?.isTimer == true
    var isNightMode = false
    /**
     * Each of these panel flags is set true and false only by the method that opens and closes its
     * panel, or by that panel's own closing buttons.
     */
    var isSpeedBarVisible = false
    var isJumptimeVisible = false
    var isTrackVisible = false
    var isSleepVisible = false
    var isPlaylistVisible = false
    var isOptionVisible = false
    var isSubtitleDelayBar = false
    /**
     * A snapshot taken when a seekbar drag starts, so that releasing resumes playback only if the
     * video was playing before the drag.
     */
    private var isPlaying = false
    var isAudioDelayBar = false
    /**
     * True only between the start and end of a seekbar drag. While it is set, `controlRunnable`
     * leaves the bar up, and `onProgressChanged` only seeks then, so progress set from code (as in
     * `isControllerVisible`) never moves playback.
     */
    var isSeeking = false
    var nexPlayVisible = false

    /**
     * Bound to the main looper, so the hide runs on the UI thread. Every caller removes
     * `controlRunnable` before posting it, which keeps at most one hide pending.
     */
    val controlHandler = Handler(Looper.getMainLooper())
    val controlRunnable = object : Runnable {
        override fun run() {
            // The runnable does not post itself again, so if a drag or an activated seekbar makes
            // it skip, the bar stays up until some other call schedules a new hide.
            if (!isSeeking) {
                if (!controlBind.seekbar.isActivated) {
                    isControllerVisible(false)
                    SystemBar.hideSystem(player)
                    isController = false
                }
            }
        }
    }

    /**
     * `Looper.myLooper()!!` throws if the delegate is built on a thread without a looper; built on
     * the UI thread, the fade runs there.
     */
    private val unlockHandler = Handler(Looper.myLooper()!!)
    private val unlockRunnable = object : Runnable {
        override fun run() {
            // Fades the swipe-to-unlock slider out; `isLockedController` and
            // `toggleLockController` post or cancel this runnable.
            binding.swipeToUnlock.visibility(View.GONE, 300)
        }
    }
    /**
     * True while the requested orientation is `SCREEN_ORIENTATION_UNSPECIFIED`, that is, the
     * screen follows the sensor. The rotation button flips it, and unlocking from the lock screen
     * sets it again.
     */
    private var autoRotate = false
    /**
     * Until the rotation button is first pressed, the rotation icon comes from the saved
     * orientation preference. After that it comes from `autoRotate` and the current orientation.
     */
    private var firstRun = true

    /**
     * Duration of the current playlist item; it is nullable, so callers add `!!`. `position!!`
     * throws if no item has been chosen yet.
     */
    fun getDuration() = player.playList[player.position!!].videoDuration

    /**
     * Current playback time from the player, in the same units the seekbar max is set in. Throws
     * if the player object is null.
     */
    fun getCurrentDuration() = player.player!!.time

    /**
     * The title shown on the bar is the base name of the current item's path.
     */
    fun getTitle() = FileUtil.getBaseName(player.playList[player.position!!].path)

    @SuppressLint("InflateParams")
    fun isControllerVisible(isShow: Boolean) {
        if (isShow) {
            isController = true
            binding.controlHud.visibility(View.VISIBLE)
            controlBind.rootLayout.visibility(View.VISIBLE)
            updateControllerPadding()
            controlBind.title.text = getTitle()

            if (player.playList.size <= 1) {
                Views.setGone(controlBind.moreItems)
                controlBind.playList.setImageResource(R.drawable.ic_more_horizontal)
            } else {
                Views.setVisible(controlBind.moreItems)
                controlBind.playList.setImageResource(R.drawable.ic_play_list)
            }

            controlBind.moreItems.setOnClickListener {
                isShowMoreOption(true)
                restartAutoHide()
            }
            // The timer strip on the bar follows `isTimer`, so it appears while a sleep timer
            // counts down and vanishes after reset or finish.
            if (isTimer) Views.setVisible(controlBind.timerLayout)
            else Views.setGone(controlBind.timerLayout)

            // Max and progress are converted to `Int` for the `SeekBar`, so both scale the same
            // way and the thumb sits at time divided by duration along the bar.
            controlBind.seekbar.max = getDuration()!!.toInt()
            controlBind.seekbar.progress = getCurrentDuration().toInt()
            controlBind.durationLength.text = DurationFormat.formatDuration(getDuration()!!, true)
            controlBind.durationPosition.text = DurationFormat.formatDuration(getCurrentDuration(), false)
            // The same `seekListener` object is attached on every showing; its `isSeeking` and
            // `isPlaying` fields carry state across drags.
            controlBind.seekbar.setOnSeekBarChangeListener(seekListener)
            // Play and Pause
            controlBind.playPause.setOnClickListener {
                togglePlayPause()
                restartAutoHide()
            }
            controlBind.playList.setOnClickListener {
                if (player.playList.size <= 1) isShowMoreOption(true)
                else showPlayList(true)
            }
            controlBind.previousTrack.setOnClickListener {
                switchToNextTrack("prev")
                restartAutoHide()
            }
            controlBind.nextTrack.setOnClickListener {
                switchToNextTrack("next")
                restartAutoHide()
            }
            controlBind.playerTrack.setOnClickListener { isTrackBar(true) }

            // Rotation
            if (firstRun) {
                val sensor = MyPref.get(MyPref.Key.ORIENTATION, MyPref.Value.AUTO_SENSOR.name)
                when (sensor) {
                    MyPref.Value.AUTO_SENSOR.name -> {
                        autoRotate = true
                        controlBind.playerRotation.setImageResource(R.drawable.ic_rotate)
                    }
                    MyPref.Value.LOCKED_START.name -> {
                        // `LOCKED_START` shows the lock that matches whatever orientation the
                        // screen has at this moment; any other orientation value leaves the icon
                        // unchanged.
                        when {
                            screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> controlBind.playerRotation.setImageResource(R.drawable.ic_lock_portrait)
                            screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> controlBind.playerRotation.setImageResource(R.drawable.ic_lock_landscape)
                        }
                    }
                    MyPref.Value.PORTRAIT.name -> {
                        controlBind.playerRotation.setImageResource(R.drawable.ic_lock_portrait)
                    }
                    MyPref.Value.LANDSCAPE.name -> {
                        controlBind.playerRotation.setImageResource(R.drawable.ic_lock_landscape)
                    }
                }
            } else {
                // After the first press the icon reflects the live state: a lock matching the
                // current orientation when `autoRotate` is false, the rotate icon when it is true.
                if (screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (!autoRotate) controlBind.playerRotation.setImageResource(R.drawable.ic_lock_portrait)
                    else controlBind.playerRotation.setImageResource(R.drawable.ic_rotate)
                } else if (screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (!autoRotate) controlBind.playerRotation.setImageResource(R.drawable.ic_lock_landscape)
                    else controlBind.playerRotation.setImageResource(R.drawable.ic_rotate)
                }
            }

            // Each press toggles between locking to the current orientation and following the
            // sensor. The locks use the sensor variants, so the screen can still turn to the
            // opposite side of the same orientation. Clearing `firstRun` makes later showings of
            // the bar ignore the saved preference.
            controlBind.playerRotation.setOnClickListener {
                restartAutoHide()
                firstRun = false
                when {
                    screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                        if (autoRotate) {
                            autoRotate = false
                            controlBind.playerRotation.setImageResource(R.drawable.ic_lock_portrait)
                            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                        } else {
                            autoRotate = true
                            controlBind.playerRotation.setImageResource(R.drawable.ic_rotate)
                            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        }
                    }
                    screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                        if (autoRotate) {
                            autoRotate = false
                            controlBind.playerRotation.setImageResource(R.drawable.ic_lock_landscape)
                            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                        } else {
                            autoRotate = true
                            controlBind.playerRotation.setImageResource(R.drawable.ic_rotate)
                            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        }
                    }
                }
            }
            // Ratio
            controlBind.playerRatio.setOnClickListener {
                restartAutoHide()
                // The aspect ratio change itself is done by the player; the delegate only resets
                // the hide timer before it.
                player.setupAspectRatio()
            }
            isController = true
        } else {
            isController = false
            // Hiding the bar also hides the system bars, so the video returns to full screen along
            // with the controls.
            SystemBar.hideSystem(player)
            binding.controlHud.visibility(View.GONE)
            controlBind.rootLayout.visibility(View.GONE)
        }
    }

    /**
     * A permanent menu key or a reported hardware back key selects the slim padding. Without
     * either, the bottom panel gets 55 dp on both sides in landscape or 55 dp at the bottom in
     * portrait. Side spacers are shown only in landscape. An orientation that is neither value
     * leaves padding and spacers as they were.
     */
    open fun updateControllerPadding() {
        val isMenuPresent = ViewConfiguration.get(player.applicationContext).hasPermanentMenuKey()
        val isBackPresent = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        if (screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isMenuPresent || isBackPresent) {
                controlBind.bottomPanel.setPadding(Converter.getDp(20), 0, Converter.getDp(20), 0)
                controlBind.topPannel.setPadding(Converter.getDp(5), Converter.getDp(10), Converter.getDp(5), 0)
            } else {
                controlBind.bottomPanel.setPadding(Converter.getDp(55), 0, Converter.getDp(55), 0)
                controlBind.topPannel.setPadding(Converter.getDp(5), Converter.getDp(10), Converter.getDp(5), 0)
            }
            controlBind.leftSideSpace.visibility = View.VISIBLE
            controlBind.rightSideSpace.visibility = View.VISIBLE
        } else if (screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isMenuPresent || isBackPresent) {
                controlBind.bottomPanel.setPadding(0, 0, 0, 0)
                controlBind.topPannel.setPadding(0, Converter.getDp(10), 0, 0)
            } else {
                controlBind.bottomPanel.setPadding(0, 0, 0, Converter.getDp(55))
                controlBind.topPannel.setPadding(0, Converter.getDp(10), 0, 0)
            }
            controlBind.leftSideSpace.visibility = View.GONE
            controlBind.rightSideSpace.visibility = View.GONE
        }
        // The single-loop button is shown only when the playlist has at least two items, matching
        // the button swap done in `isControllerVisible`.
        if (player.playList.size <= 1) controlBind.singleLoop.visibility = View.GONE
        else controlBind.singleLoop.visibility = View.VISIBLE
    }

    /**
     * Showing also brings back the system bars and arms the 5000 ms auto-hide. Hiding leaves
     * nothing posted to cancel, because a pending `controlRunnable` would only hide again.
     */
    fun toggleController() {
        if (isController) {
            isControllerVisible(false)
            isController = false
            SystemBar.hideSystem(player)
        } else {
            isControllerVisible(true)
            SystemBar.showSystem(player)
            isController = true
            controlHandler.removeCallbacks(controlRunnable)
            controlHandler.postDelayed(controlRunnable, 5000)
        }
    }

    /**
     * Remove-then-post means each tap on a bar button pushes the hide a full 5000 ms past that tap
     * instead of keeping the first deadline.
     */
    private fun restartAutoHide() {
        controlHandler.removeCallbacks(controlRunnable)
        controlHandler.postDelayed(controlRunnable, 5000)
    }

    /**
     * Pausing cancels the auto-hide and shows the bar with the system bars, so the controls stay
     * up for as long as playback is paused. Playing animates the icon first, then starts playback
     * and arms the 5000 ms hide.
     */
    fun togglePlayPause() {
        if (player.player!!.isPlaying) {
            player.player!!.pause()
            controlHandler.removeCallbacks(controlRunnable)
            isControllerVisible(true)
            SystemBar.showSystem(player)
            // The pause icon animation runs 400 ms later on a new handler of its own, so removing
            // callbacks from `controlHandler` does not cancel it.
            Handler(Looper.getMainLooper()).postDelayed({
                VectorAnimation.pause(player, controlBind.playPause)
            }, 400)
        } else {
            VectorAnimation.play(player, controlBind.playPause)
            player.player!!.play()
            isControllerVisible(true)
            controlHandler.removeCallbacks(controlRunnable)
            controlHandler.postDelayed(controlRunnable, 5000)
        }
    }

    /**
     * Locking closes the options list and the bar, shows the unlock slider for 3000 ms, and turns
     * off gestures. It also pins the orientation to the current one with its sensor variant.
     * Calling it with false only clears the touch flags and toggles the bar; it does not change
     * the orientation.
     */
    fun isLockedController(isLocked: Boolean) {
        if (isLocked) {
            isShowMoreOption(false)
            isControllerVisible(false)
            binding.swipeToUnlock.visibility(View.VISIBLE)
            touchDelegate.isLocked = true
            touchDelegate.noGesture = true
            unlockHandler.removeCallbacks(unlockRunnable)
            unlockHandler.postDelayed(unlockRunnable, 3000)

            // A completed swipe clears both touch flags and returns to sensor rotation. Then it
            // toggles the bar, which shows it because locking had cleared `isController`.
            binding.swipeToUnlock.setOnUnlockListener {
                touchDelegate.isLocked = false
                touchDelegate.noGesture = false
                autoRotate = true
                controlBind.playerRotation.setImageResource(R.drawable.ic_rotate)
                player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                toggleController()
            }
            // Installing empty start and stop listeners replaces any touch listeners set on the
            // slider before.
            player.findViewById<SwipeUnlock>(R.id.swipeToUnlock)!!.setOnStopTouchingListener { }
            player.findViewById<SwipeUnlock>(R.id.swipeToUnlock)!!.setOnStartTouchingListener { }


            when {
                screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

        } else {
            // Unlocking from code leaves `autoRotate` and the requested orientation as the lock
            // set them, unlike the swipe path above.
            touchDelegate.isLocked = false
            touchDelegate.noGesture = false
            toggleController()
        }
    }

    /**
     * A visible slider is hidden at once and its pending fade is dropped. A gone slider runs the
     * full lock path again, which shows it for another 3000 ms. An `INVISIBLE` slider matches
     * neither branch, so nothing happens.
     */
    fun toggleLockController() {
        if (player.findViewById<SwipeUnlock>(R.id.swipeToUnlock)!!.visibility == View.VISIBLE) {
            unlockHandler.removeCallbacks(unlockRunnable)
            player.findViewById<SwipeUnlock>(R.id.swipeToUnlock)!!.visibility(View.GONE)
        } else {
            if (player.findViewById<SwipeUnlock>(R.id.swipeToUnlock)!!.visibility == View.GONE) {
                isLockedController(true)
            }
        }
    }

    /**
     * Opening hides the bar, turns off gestures and builds a new `PlaylistAdapter` on each call.
     * The adapter is stored on the player, so `switchToNextTrack` can move its highlight later.
     * The list is horizontal and scrolled to the current item. Closing only slides the strip away;
     * the bar stays hidden.
     */
    fun showPlayList(isVisible: Boolean) {
        if (isVisible) {
            isController = false
            touchDelegate.noGesture = true
            isPlaylistVisible = true
            isControllerVisible(false)
            binding.playListHud.slide(View.VISIBLE, Anim.UP.type)
            playListBinding.playListBar.slide(View.VISIBLE, Anim.UP.type)
            playListBinding.loopIcon.setColorFilter(Color.WHITE)
            playListBinding.playListRecycler.hasFixedSize()
            playListBinding.playListRecycler.layoutManager = LinearLayoutManager(player, RecyclerView.HORIZONTAL, false)
            player.playListAdapter = PlaylistAdapter(player, player)
            playListBinding.playListRecycler.adapter = player.playListAdapter
            player.playListAdapter!!.setData(player.playList)
            player.playListAdapter!!.setPosition(player.position!!)
            playListBinding.playListRecycler.scrollToPosition(player.position!!)
            playListBinding.switchAutoPlay.isChecked = MyPref.get(MyPref.Key.CONTINUE_PLAY, true)
            // The listener reads the switch's state again rather than using the lambda arguments,
            // and writes it to `CONTINUE_PLAY`.
            playListBinding.switchAutoPlay.setOnCheckedChangeListener { _, _ ->
                if (!playListBinding.switchAutoPlay.isChecked) MyPref.set(MyPref.Key.CONTINUE_PLAY, false)
                else MyPref.set(MyPref.Key.CONTINUE_PLAY, true)
            }
            // The icon reflects the saved loop mode, with SHUFFLE as the default. A stored value
            // outside the four known names leaves the icon as it was.
            val playBackLoop = MyPref.get(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SHUFFLE.name)
            when (playBackLoop) {
                MyPref.Value.SINGLE.name -> playListBinding.loopIcon.setImageResource(R.drawable.ic_loop_single)
                MyPref.Value.SHUFFLE.name -> playListBinding.loopIcon.setImageResource(R.drawable.ic_shuffle)
                MyPref.Value.ORDER.name -> playListBinding.loopIcon.setImageResource(R.drawable.ic_order)
                MyPref.Value.LOOP.name -> playListBinding.loopIcon.setImageResource(R.drawable.ic_loop)
            }
            // Each tap advances SHUFFLE to SINGLE, SINGLE to LOOP, LOOP to ORDER and ORDER back to
            // SHUFFLE. The mode is read from preferences on every tap, so a change made elsewhere
            // is the starting point. An unknown stored value makes the tap do nothing.
            playListBinding.loopIcon.setOnClickListener {
                when (MyPref.get(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SHUFFLE.name)) {
                    MyPref.Value.SHUFFLE.name -> {
                        MyPref.set(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SINGLE.name)
                        playListBinding.loopIcon.setImageResource(R.drawable.ic_loop_single)
                    }
                    MyPref.Value.SINGLE.name -> {
                        MyPref.set(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.LOOP.name)
                        playListBinding.loopIcon.setImageResource(R.drawable.ic_loop)
                    }
                    MyPref.Value.LOOP.name -> {
                        MyPref.set(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.ORDER.name)
                        playListBinding.loopIcon.setImageResource(R.drawable.ic_order)
                    }
                    MyPref.Value.ORDER.name -> {
                        MyPref.set(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SHUFFLE.name)
                        playListBinding.loopIcon.setImageResource(R.drawable.ic_shuffle)
                    }
                }
            }
        } else {
            isController = false
            touchDelegate.noGesture = false
            isPlaylistVisible = false
            binding.playListHud.slide(View.GONE, Anim.DOWN.type)
            playListBinding.playListBar.slide(View.GONE, Anim.DOWN.type)
        }
    }

    /**
     * With no saved value the mode is SHUFFLE, as the playlist panel shows it and the end of a
     * video plays it.
     */
    private fun switchToNextTrack(prevOrNext: String) {
        // Only the exact strings "prev" and "next" switch anything. Any other value skips both
        // branches but still refreshes the bar and the playlist highlight below.
        if (prevOrNext == "prev") {
            // Previous/Back
            when (MyPref.get(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SHUFFLE.name)) {
                MyPref.Value.SHUFFLE.name -> {
                    // History is saved and the view is torn down while `position` still points at
                    // the outgoing item, so these calls act on the video being left, not the new
                    // one.
                    player.insertHistory()
                    player.updateVideo()
                    player.destroyVideoView()
                    // The random pick covers the whole list and can land on the current item
                    // again. For example, a list of 4 gives an index from 0 to 3. An empty list
                    // makes `random()` throw `NoSuchElementException`.
                    val index = (0 until player.playList.size).random()
                    player.position = index
                    player.videoPath = player.playList[index].path
                    // A null `videoPath` or a `NullPointerException` thrown inside `loadMedia`
                    // shows the path-missing toast. By then `position` and `videoPath` already
                    // name the new item.
                    try {
                        player.loadMedia(player.videoPath!!)
                        restoreVideoWhenNextTrack()
                    } catch (e: NullPointerException) {
                        MyToast.show(player, player.getString(R.string.path_not_exists))
                    }
                }

                MyPref.Value.SINGLE.name -> {
                    // SINGLE steps through the list like ORDER and stops at the first item. For
                    // example, position 0 gives -1, so only the first-video toast shows and
                    // nothing is saved or torn down.
                    val previous = player.position?.minus(1)
                    if (previous == -1) {
                        MyToast.show(player, player.getString(R.string.first_video), 1)
                    } else {
                        player.insertHistory()
                        player.updateVideo()
                        player.destroyVideoView()
                        player.position = previous
                        player.videoPath = player.playList[previous!!].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    }
                }

                // LOOP saves and tears down before its bounds check, because both branches switch;
                // stepping back from the first item wraps to the last.
                MyPref.Value.LOOP.name -> {
                    player.insertHistory()
                    player.updateVideo()
                    player.destroyVideoView()
                    val loopIndex = player.position?.minus(1)
                    if (loopIndex != -1) {
                        player.position = loopIndex
                        player.videoPath = player.playList[loopIndex!!].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    } else {
                        // For example, with 5 items at position 0, the previous item becomes index
                        // 4.
                        player.position = player.playList.size - 1
                        player.videoPath = player.playList[player.position!!].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    }
                }

                MyPref.Value.ORDER.name -> {
                    // ORDER stops at the first item; a null `position` gives null here, which is
                    // not -1, so the `!!` below throws.
                    val positionTrack = player.position?.minus(1)
                    if (positionTrack == -1) {
                        MyToast.show(player, player.getString(R.string.first_video), 1)
                    } else {
                        player.insertHistory()
                        player.updateVideo()
                        player.destroyVideoView()
                        player.position = positionTrack
                        player.videoPath = player.playList[positionTrack!!].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    }
                }
            }
        } else if (prevOrNext == "next") {
            // Next/Forword
            when (MyPref.get(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SHUFFLE.name)) {
                MyPref.Value.SHUFFLE.name -> {
                    player.insertHistory()
                    player.updateVideo()
                    player.destroyVideoView()
                    val index = (0 until player.playList.size).random()
                    player.position = index
                    player.videoPath = player.playList[index].path
                    try {
                        player.loadMedia(player.videoPath!!)
                        restoreVideoWhenNextTrack()
                    } catch (e: NullPointerException) {
                        MyToast.show(player, player.getString(R.string.path_not_exists))
                    }
                }

                MyPref.Value.SINGLE.name -> {
                    // The last valid index is `size - 1`. For example, with 3 items at position 2,
                    // next is 3 > 2, so only the last-video toast shows.
                    val next = player.position?.plus(1)
                    if (next!! > player.playList.size - 1) {
                        MyToast.show(player, player.getString(R.string.last_video), 1)
                    } else {
                        // In this branch the view is torn down before history and video state are
                        // saved; the other branches save first.
                        player.destroyVideoView()
                        player.insertHistory()
                        player.updateVideo()
                        player.position = next
                        player.videoPath = player.playList[next].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    }
                }

                MyPref.Value.LOOP.name -> {
                    player.insertHistory()
                    player.updateVideo()
                    player.destroyVideoView()
                    // Stepping past the last item wraps to 0. For example, with 3 items at
                    // position 2, loopIndex is 3 > 2, so index 0 plays.
                    val loopIndex = player.position?.plus(1)
                    if (loopIndex!! > player.playList.size - 1) {
                        player.position = 0
                        player.videoPath = player.playList[0].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    } else {
                        player.position = loopIndex
                        player.videoPath = player.playList[loopIndex].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    }
                }

                MyPref.Value.ORDER.name -> {
                    val positionTrack = player.position?.plus(1)
                    // ORDER stops at the end with a toast instead of wrapping, leaving the current
                    // video untouched.
                    if (positionTrack!! > player.playList.size - 1) {
                        MyToast.show(player, player.getString(R.string.last_video), 1)
                    } else {
                        player.insertHistory()
                        player.updateVideo()
                        player.destroyVideoView()
                        player.position = positionTrack
                        player.videoPath = player.playList[positionTrack].path
                        try {
                            player.loadMedia(player.videoPath!!)
                            restoreVideoWhenNextTrack()
                        } catch (e: NullPointerException) {
                            MyToast.show(player, player.getString(R.string.path_not_exists))
                        }
                    }
                }
            }
        }
        // Notify about change
        updateControllerValue()
        // The playlist highlight is moved only if the strip has been opened at least once, since
        // the adapter is created by `showPlayList`.
        if (player.playListAdapter != null) player.playListAdapter!!
            .setPosition(player.position!!)
    }

    /**
     * Each call makes a new handler on the current thread's looper, so a posted restore cannot be
     * cancelled. Two quick switches queue two restores, 500 ms after each load.
     */
    private fun restoreVideoWhenNextTrack() {
        Handler(Looper.myLooper()!!).postDelayed({
            player.restoreVideo()
        }, 500)
    }

    @SuppressLint("SetTextI18n")
    private fun updateControllerValue() {
        if (isController) {
            val length = player.playList[player.position!!].videoDuration!!.toInt()
            val currentPosition = player.player!!.time.toInt()
            controlBind.title.text = FileUtil.getBaseName(player.playList[player.position!!].path)
            controlBind.seekbar.max = length
            controlBind.seekbar.progress = currentPosition
            controlBind.durationLength.text = DurationFormat.formatDuration(length.toLong(), true)
            controlBind.durationPosition.text = DurationFormat.formatDuration(currentPosition.toLong(), false)
        }
    }

    /**
     * Opening slides the list in from the left and hides the bar. It builds a new `PlayerManager`
     * and a new `MoreAdapter` from its `optionList()` on every opening. Closing slides right,
     * turns gestures back on and leaves the bar hidden.
     */
    fun isShowMoreOption(isShow: Boolean) {
        if (isShow) {
            binding.moreOptionHud.slide(View.VISIBLE, Anim.LEFT.type)
            moreOptionBinding.moreItemBar.slide(View.VISIBLE, Anim.LEFT.type)
            isControllerVisible(false)
            isOptionVisible = true
            touchDelegate.noGesture = true
            val manager = PlayerManager(player)
            moreAdapter = MoreAdapter(player, manager.optionList(), player)
            moreOptionBinding.moreRecyclerView.hasFixedSize()
            moreOptionBinding.moreRecyclerView.layoutManager = LinearLayoutManager(player)
            moreOptionBinding.moreRecyclerView.adapter = moreAdapter
        } else {
            binding.moreOptionHud.slide(View.GONE, Anim.RIGHT.type)
            moreOptionBinding.moreItemBar.slide(View.GONE, Anim.RIGHT.type)
            isOptionVisible = false
            touchDelegate.noGesture = false
        }
    }

    @SuppressLint("SetTextI18n")
    fun isSleepBar(isShow: Boolean) {
        if (isShow) {
            isShowMoreOption(false)
            isControllerVisible(false)
            isSleepVisible = true
            touchDelegate.noGesture = true
            binding.sleepHud.slide(View.VISIBLE, Anim.UP.type)
            sleepBinding.sleepBar.slide(View.VISIBLE, Anim.UP.type)

            when {
                screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> sleepBinding.sleepBar.setPadding(0, 0, 0, 0)
                screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> sleepBinding.sleepBar.setPadding(
                    Converter.getDp(100),
                    0,
                    Converter.getDp(100),
                    0
                )
            }

            sleepBinding.recyclerView.hasFixedSize()
            sleepBinding.recyclerView.layoutManager = GridLayoutManager(player, 3)
            sleepBinding.recyclerView.adapter = player.sleepAdapter
            // Clear drops the last character, so "12" becomes "1" and the label is recomputed by
            // `setTimerValue`. "0" becomes an empty string. Empty text makes `substring(0, -1)`
            // throw `StringIndexOutOfBoundsException`. A `NumberFormatException` from the label
            // update is handled the same way. Either resets the number to "0" with a toast.
            sleepBinding.clear.setOnClickListener {
                try {
                    val string = sleepBinding.number.text.toString()
                    val substring = string.substring(0, string.length - 1)
                    sleepBinding.number.text = substring
                    sleepBinding.label.text = DurationFormat.setTimerValue(substring)
                } catch (e: NumberFormatException) {
                    sleepBinding.number.text = "0"
                    MyToast.show(player, "Nothing to be cleared")
                } catch (e: StringIndexOutOfBoundsException) {
                    sleepBinding.number.text = "0"
                    MyToast.show(player, "Nothing to be cleared")
                }
            }

            // Reset closes the panel and stops any running timer. It stores TIMER as the string
            // "false", the same form `ok` and `onFinish` write.
            sleepBinding.reset.setOnClickListener {
                binding.sleepHud.slide(View.GONE, Anim.DOWN.type)
                sleepBinding.sleepBar.slide(View.GONE, Anim.DOWN.type)
                // The timer on the player is only cancelled while `isTimer` says one was started,
                // so it is not touched before the first start.
                if (isTimer) player.timer.cancel()
                sleepBinding.number.text = "0"
                sleepBinding.label.text = DurationFormat.setTimerValue("0")
                isTimer = false
                MyPref.set(MyPref.Key.TIMER, "false")
                isSleepVisible = false
                touchDelegate.noGesture = false
            }

            // A typed 0 stops the timer and keeps the panel open. Any other number starts a new
            // countdown that ticks once a second. Text that is not a number, or that exceeds `Int`
            // range, fails at `toInt()` and only shows the toast.
            sleepBinding.ok.setOnClickListener {
                try {
                    if (sleepBinding.number.text.toString().toInt() == 0) {
                        if (isTimer) player.timer.cancel()
                        sleepBinding.number.text = "0"
                        sleepBinding.label.text = DurationFormat.setTimerValue("0")
                        isTimer = false
                        MyPref.set(MyPref.Key.TIMER, "false")
                    } else {
                        // The entered number is in minutes; a running timer is cancelled first
                        if (isTimer) player.timer.cancel()
                        player.timer = (object : CountDownTimer(
                            sleepBinding.number.text.toString().toLong() * 60000,
                            1000
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                                // The label shows hours, then minutes and seconds modulo 60. For
                                // example, 3,723,000 ms left gives 1 hour, 62 % 60 = 2 minutes and
                                // 3723 % 60 = 3 seconds, shown as "01:02:03".
                                val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                                val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                                sleepBinding.label.text = String.format("%02d:%02d:%02d", hour, minute, second)
                            }

                            override fun onFinish() {
                                VectorAnimation.pause(
                                    player,
                                    controlBind.playPause
                                )
                                // The flag is cleared on whichever delegate the player holds when
                                // the timer ends. After a video change that is the delegate that
                                // inherited `isTimer`, not necessarily this one.
                                player.overlayDelegate!!.isTimer = false
                                player.player!!.pause()
                                sleepBinding.number.text = "0"
                                sleepBinding.label.text = DurationFormat.setTimerValue("0")
                                MyPref.set(MyPref.Key.TIMER, "false")
                            }
                        })
                        // After starting, the flag and preference are set and the bar is toggled.
                        // Opening the panel had cleared `isController`, so the bar reappears with
                        // its timer strip.
                        player.timer.start()
                        isTimer = true
                        MyPref.set(MyPref.Key.TIMER, "true")
                        toggleController()
                        isSleepVisible = false
                        MyToast.show(
                            player,
                            sleepBinding.number.text.toString() + " min timer is added."
                        )
                        binding.sleepHud.slide(View.GONE, Anim.DOWN.type)
                        sleepBinding.sleepBar.slide(View.GONE, Anim.DOWN.type)
                        touchDelegate.noGesture = false
                    }
                } catch (e: NumberFormatException) {
                    MyToast.show(player, "Please enter valid number")
                }
            }

            // Cancel resets only the typed number and closes the panel; a running timer keeps
            // going.
            sleepBinding.cancel.setOnClickListener {
                sleepBinding.number.text = "0"
                isSleepVisible = false
                touchDelegate.noGesture = false
                binding.sleepHud.slide(View.GONE, Anim.DOWN.type)
                sleepBinding.sleepBar.slide(View.GONE, Anim.DOWN.type)
            }
        } else {
            isSleepVisible = false
            touchDelegate.noGesture = false
            binding.sleepHud.slide(View.GONE, Anim.DOWN.type)
            sleepBinding.sleepBar.slide(View.GONE, Anim.DOWN.type)
        }
    }

    /**
     * In portrait the `horizontal` view shows and the Flow stacks vertically. In landscape the
     * `vertical` view shows, the Flow runs horizontally and the bar gets 75 dp side padding.
     * Closing does not bring the bar back.
     */
    fun isTrackBar(isShow: Boolean) {
        if (isShow) {
            isControllerVisible(false)
            isTrackVisible = true
            touchDelegate.noGesture = true
            binding.trackHud.slide(View.VISIBLE, Anim.UP.type)
            trackBinding.trackBar.slide(View.VISIBLE, Anim.UP.type)

            when {
                screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                    Views.setGone(trackBinding.vertical)
                    Views.setVisible(trackBinding.horizontal)
                    trackBinding.flow.setOrientation(Flow.VERTICAL)
                    trackBinding.trackBar.setPadding(0, 0, 0, 0)
                }
                screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                    Views.setGone(trackBinding.horizontal)
                    Views.setVisible(trackBinding.vertical)
                    trackBinding.flow.setOrientation(Flow.HORIZONTAL)
                    trackBinding.trackBar.setPadding(Converter.getDp(75), 0, Converter.getDp(75), 0)
                }
            }

            trackBinding.audioRecycler.hasFixedSize()
            trackBinding.audioRecycler.layoutManager = LinearLayoutManager(player)
            // New audio and subtitle adapters are built from the player's current track lists on
            // every opening and stored on the player. `setTrack` marks the track that is active
            // now. An empty audio list, or a null or empty subtitle list, shows the matching
            // no-track label instead.
            val audioTracks = player.player!!.audioTracks
            if (audioTracks.isNotEmpty()) {
                trackBinding.auNotrack.setVisibility(View.INVISIBLE)
                player.audioTrackAdapter = (
                    AudioTrackAdapter(
                        player,
                        audioTracks,
                        player
                    )
                )
                trackBinding.audioRecycler.adapter = player.audioTrackAdapter
                player.audioTrackAdapter.setTrack(player.player!!.audioTrack)
            } else {
                trackBinding.auNotrack.setVisibility(View.VISIBLE)
            }
            // Both popups send their item clicks to the player as the menu listener. The system
            // bars are hidden again right after each popup is shown.
            trackBinding.audioMore.setOnClickListener { v ->
                val popup = PopupMenu(
                    player, v,
                    Gravity.END, R.attr.popupTheme, R.style.PopUpMenuPlayer
                )
                popup.setOnMenuItemClickListener(player)
                popup.menuInflater.inflate(R.menu.player_audio, popup.menu)
                popup.show()
                SystemBar.hideSystem(player)
            }
            trackBinding.subRecycler.hasFixedSize()
            trackBinding.subRecycler.layoutManager = LinearLayoutManager(player)
            val spuTracks = player.player!!.spuTracks
            if (spuTracks != null && spuTracks.isNotEmpty()) {
                trackBinding.suNotrack.setVisibility(View.INVISIBLE)
                player.subtitleTrackAdapter = (
                    SubtitleTrackAdapter(
                        player,
                        player.player!!.spuTracks,
                        player
                    )
                )
                trackBinding.subRecycler.adapter = player.subtitleTrackAdapter
                player.subtitleTrackAdapter.setTrack(player.player!!.spuTrack)
            } else {
                trackBinding.suNotrack.setVisibility(View.VISIBLE)
            }
            trackBinding.subMore.setOnClickListener { v ->
                val popup = PopupMenu(
                    player, v,
                    Gravity.END, R.attr.popupTheme, R.style.PopUpMenuPlayer
                )
                popup.setOnMenuItemClickListener(player)
                popup.menuInflater.inflate(R.menu.player_subtitle, popup.menu)
                popup.show()
                SystemBar.hideSystem(player)
            }
        } else {
            isTrackVisible = false
            binding.trackHud.slide(View.GONE, Anim.DOWN.type)
            trackBinding.trackBar.slide(View.GONE, Anim.DOWN.type)
            touchDelegate.noGesture = false
        }
    }

    @SuppressLint("SetTextI18n")
    fun isSpeedBarShow(isShow: Boolean) {

        if (isShow) {
            isShowMoreOption(false)
            isControllerVisible(false)
            touchDelegate.noGesture = true
            isSpeedBarVisible = true
            binding.speedHud.slide(View.VISIBLE, Anim.UP.type)
            speedBinding.speedBar.slide(View.VISIBLE, Anim.UP.type)
            when {
                screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> speedBinding.speedBar.setPadding(0, 0, 0, 0)
                screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> speedBinding.speedBar.setPadding(Converter.getDp(100), 0, Converter.getDp(100), 0)
            }
            speedBinding.speedSlider.value = MyPref.get(MyPref.Key.PLAYBACK_SPEED, 1.0f)
            speedBinding.seekbarValue.text =
                java.lang.String.format("%.02f", player.player!!.rate)
            // The listener of the last opening is dropped, so one release applies the speed once.
            speedBinding.speedSlider.clearOnSliderTouchListeners()
            speedBinding.speedSlider.addOnSliderTouchListener(object :
                Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}
                // On release the rate is applied, and the value is saved rounded to two decimals
                // with `Locale.US`, so the decimal point always parses back. For example, 1.257 is
                // saved as "1.26", which becomes 1.26f.
                override fun onStopTrackingTouch(slider: Slider) {
                    player.player!!.rate = slider.value
                    speedBinding.seekbarValue.text =
                        java.lang.String.format("%.02f", slider.value)
                    MyPref.set(
                        MyPref.Key.PLAYBACK_SPEED, java.lang.String.format(
                            Locale.US,
                            "%.02f",
                            slider.value
                        ).toFloat()
                    )
                }
            })
            // Tapping the value label resets to 1.0 and keeps the panel open. The reset button
            // also saves 1.0 but closes the panel, leaving the slider to pick up 1.0 from
            // preferences on the next opening.
            speedBinding.seekbarValue.setOnClickListener {
                player.player!!.rate = 1.0f
                speedBinding.seekbarValue.text = "1.0"
                speedBinding.speedSlider.value = 1.0f
                MyPref.set(MyPref.Key.PLAYBACK_SPEED, 1.0f)
                MyToast.show(player, player.getString(R.string.playback_speed_normal))
            }
            speedBinding.reset.setOnClickListener {
                player.player!!.rate = 1.0f
                MyPref.set(MyPref.Key.PLAYBACK_SPEED, 1.0f)
                touchDelegate.noGesture = false
                isSpeedBarVisible = false
                binding.speedHud.slide(View.GONE, Anim.DOWN.type)
                speedBinding.speedBar.slide(View.GONE, Anim.DOWN.type)
                MyToast.show(player, player.getString(R.string.playback_speed_normal))
            }

        } else {
            touchDelegate.noGesture = false
            isSpeedBarVisible = false
            binding.speedHud.slide(View.GONE, Anim.DOWN.type)
            speedBinding.speedBar.slide(View.GONE, Anim.DOWN.type)
        }
    }

    @SuppressLint("SetTextI18n")
    fun jumpToTimeBar(isShow: Boolean) {
        if (isShow) {
            isShowMoreOption(false)
            isControllerVisible(false)
            isJumptimeVisible = true
            touchDelegate.noGesture = true
            binding.jumpHud.slide(View.VISIBLE, Anim.UP.type)
            jumpBind.sleepBar.slide(View.VISIBLE, Anim.UP.type)
            Views.setInVisible(jumpBind.reset)

            when {
                screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> jumpBind.sleepBar.setPadding(0, 0, 0, 0)
                screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> jumpBind.sleepBar.setPadding(
                    Converter.getDp(100),
                    0,
                    Converter.getDp(100),
                    0
                )
            }

            jumpBind.header.text = player.getString(R.string.jump_to_time)
            jumpBind.recyclerView.hasFixedSize()
            jumpBind.recyclerView.layoutManager = GridLayoutManager(player, 3)
            jumpBind.recyclerView.adapter = player.jumpAdapter

            // Clear shortens the typed text the same way as the sleep keypad. Clearing empty text
            // hits `StringIndexOutOfBoundsException` and resets the number to "0".
            jumpBind.clear.setOnClickListener {
                try {
                    val string = jumpBind.number.text.toString()
                    val changeText = string.substring(0, string.length - 1)
                    jumpBind.number.text = changeText
                    jumpBind.label.text = DurationFormat.setTimerValue(changeText)

                } catch (e: StringIndexOutOfBoundsException) {
                    jumpBind.number.text = "0"
                    MyToast.show(player, "Please enter valid number")
                } catch (e: NumberFormatException) {
                    jumpBind.number.text = "0"
                    MyToast.show(player, "Nothing to be cleared")
                }
            }
            jumpBind.ok.setOnClickListener {
                try {
                    // The typed number goes through `DurationFormat.convertTimeToMs` before the
                    // jump. Empty or non-numeric text fails at `toLong()`, shows the toast and
                    // leaves the panel open.
                    val time = jumpBind.number.text.toString().toLong()
                    val timeAsMs = DurationFormat.convertTimeToMs(time)
                    player.jumpToTime(timeAsMs)
                    isJumptimeVisible = false
                    binding.jumpHud.slide(View.GONE, Anim.DOWN.type)
                    jumpBind.sleepBar.slide(View.GONE, Anim.DOWN.type)
                    touchDelegate.noGesture = false
                } catch (e: NumberFormatException) {
                    MyToast.show(player, "Please enter valid time")
                }
            }
            jumpBind.cancel.setOnClickListener {
                jumpBind.number.text = "0"
                isJumptimeVisible = false
                touchDelegate.noGesture = false
                binding.jumpHud.slide(View.GONE, Anim.DOWN.type)
                jumpBind.sleepBar.slide(View.GONE, Anim.DOWN.type)
            }
        } else {
            isJumptimeVisible = false
            touchDelegate.noGesture = false
            binding.jumpHud.slide(View.GONE, Anim.DOWN.type)
            jumpBind.sleepBar.slide(View.GONE, Anim.DOWN.type)
        }
    }

    /**
     * The delay panel slides down from the top and closes the track panel. The field shows the
     * player's current audio delay. Taps step the delay by 50, and holding a button repeats the
     * step every 100 ms. Reset sets it to 0 and closes the panel.
     */
    fun delayAudio(isShow: Boolean) {
        if (isShow) {
            binding.delayAuHud.slide(View.VISIBLE, Anim.DOWN.type)
            delayAuBind.delayBar.slide(View.VISIBLE, Anim.DOWN.type)
            isAudioDelayBar = true
            isTrackBar(false)
            touchDelegate.noGesture = true

            delayAuBind.editText.isCursorVisible = false
            // `IME_FLAG_NO_EXTRACT_UI` keeps the keyboard from covering the screen with a
            // full-screen editor in landscape, and `IME_ACTION_DONE` gives the Done key the
            // listener checks for.
            delayAuBind.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            delayAuBind.editText.setText(player.player!!.audioDelay.toString())
            delayAuBind.editText.setOnClickListener { delayAuBind.editText.isCursorVisible = true }
            delayAuBind.editText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // The field is refilled from the player after setting, so it shows the
                        // delay the player actually holds. Any action other than Done discards the
                        // typed text and restores the current value.
                        val value = v.text.toString().toLong()
                        player.player!!.audioDelay = value
                        delayAuBind.editText.setText(player.player!!.audioDelay.toString())
                    } catch (e: NumberFormatException) {
                        MyToast.show(player, "Please enter valid time")
                    }
                    Softkeyboard.hideKeyboard(player)
                    SystemBar.hideSystem(player)
                    delayAuBind.editText.isCursorVisible = false
                    return@setOnEditorActionListener true
                } else {
                    delayAuBind.editText.isCursorVisible = false
                    Softkeyboard.hideKeyboard(player)
                    SystemBar.hideSystem(player)
                    delayAuBind.editText.setText(player.player!!.audioDelay.toString())
                    return@setOnEditorActionListener false
                }
            }
            delayAuBind.add.setOnClickListener {
                val value = player.player!!.audioDelay + 50
                player.player!!.audioDelay = value
                delayAuBind.editText.setText(value.toString())
            }
            delayAuBind.minus.setOnClickListener {
                val value = player.player!!.audioDelay - 50
                player.player!!.audioDelay = value
                delayAuBind.editText.setText(value.toString())
            }
            // Keeps stepping while the button is held
            delayAuBind.add.setOnLongClickListener {
                // The runnable calls itself every 100 ms until the button is released. For
                // example, a hold of about one second from 0 runs roughly 11 steps and ends near
                // 550. Returning `true` marks the long press handled.
                val handler = Handler(Looper.getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        if (delayAuBind.add.isPressed) {
                            val value = player.player!!.audioDelay + 50
                            player.player!!.audioDelay = value
                            delayAuBind.editText.setText(value.toString())
                            handler.postDelayed(this, 100)
                        }
                    }
                })
                true
            }
            delayAuBind.minus.setOnLongClickListener {
                val handler = Handler(Looper.getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        if (delayAuBind.minus.isPressed) {
                            val value = player.player!!.audioDelay - 50
                            player.player!!.audioDelay = value
                            delayAuBind.editText.setText(value.toString())
                            handler.postDelayed(this, 100)
                        }
                    }
                })
                true
            }
            delayAuBind.reset.setOnClickListener {
                delayAuBind.editText.setText("0")
                player.player!!.audioDelay = 0
                binding.delayAuHud.slide(View.GONE, Anim.UP.type)
                delayAuBind.delayBar.slide(View.GONE, Anim.UP.type)
                touchDelegate.noGesture = false
                isAudioDelayBar = false
            }
        } else {
            binding.delayAuHud.slide(View.GONE, Anim.UP.type)
            delayAuBind.delayBar.slide(View.GONE, Anim.UP.type)
            touchDelegate.noGesture = false
            isAudioDelayBar = false
        }
    }

    /**
     * It works the same way as `delayAudio`, but on the player's subtitle delay, and also puts the
     * cursor at the end of the shown value.
     */
    fun delaySubtitle(isShow: Boolean) {
        if (isShow) {
            binding.delaySubHud.slide(View.VISIBLE, Anim.DOWN.type)
            delaySubBind.delayBar.slide(View.VISIBLE, Anim.DOWN.type)
            isSubtitleDelayBar = true
            isTrackBar(false)
            touchDelegate.noGesture = true

            delaySubBind.editText.isCursorVisible = false
            delaySubBind.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            delaySubBind.editText.setText(player.player!!.spuDelay.toString())
            delaySubBind.editText.setSelection(delaySubBind.editText.text.length)
            delaySubBind.editText.setOnClickListener { delaySubBind.editText.isCursorVisible = true }
            delaySubBind.editText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        val value = v.text.toString().toLong()
                        player.player!!.spuDelay = value

                        delaySubBind.editText.setText(player.player!!.spuDelay.toString())
                    } catch (e: NumberFormatException) {
                        MyToast.show(player, "Please enter valid number")
                    }
                    SystemBar.hideSystem(player)
                    Softkeyboard.hideKeyboard(player)
                    delaySubBind.editText.isCursorVisible = false
                    return@setOnEditorActionListener true
                } else {
                    delaySubBind.editText.isCursorVisible = false
                    SystemBar.hideSystem(player)
                    Softkeyboard.hideKeyboard(player)
                    delaySubBind.editText.setText(player.player!!.spuDelay.toString())
                    return@setOnEditorActionListener false
                }
            }
            delaySubBind.add.setOnClickListener {
                val value = player.player!!.spuDelay + 50
                player.player!!.spuDelay = value
                delaySubBind.editText.setText(value.toString())
            }
            delaySubBind.minus.setOnClickListener {
                // The player's subtitle delay is lowered by 50; for example, 100 becomes 50 and
                // then 0, and further taps go negative, as the field shows.
                val value = player.player!!.spuDelay
                player.player!!.spuDelay = value - 50
                if (value <= 0) delaySubBind.editText.setText((value - 50).toString())
                else delaySubBind.editText.setText((value - 50).toString())
            }
            // Keeps stepping while the button is held
            delaySubBind.add.setOnLongClickListener {
                val handler = Handler(Looper.getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        if (delaySubBind.add.isPressed) {
                            val value = player.player!!.spuDelay + 50
                            player.player!!.spuDelay = value
                            delaySubBind.editText.setText(value.toString())
                            handler.postDelayed(this, 100)
                        }
                    }
                })
                true
            }
            delaySubBind.minus.setOnLongClickListener {
                val handler = Handler(Looper.getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        if (delaySubBind.minus.isPressed) {
                            val value = player.player!!.spuDelay - 50
                            player.player!!.spuDelay = value
                            delaySubBind.editText.setText(value.toString())
                            handler.postDelayed(this, 100)
                        }
                    }
                })
                true
            }
            delaySubBind.reset.setOnClickListener {
                delaySubBind.editText.setText("0")
                player.player!!.spuDelay = 0
                binding.delaySubHud.slide(View.GONE, Anim.UP.type)
                delaySubBind.delayBar.slide(View.GONE, Anim.UP.type)
                touchDelegate.noGesture = false
                isSubtitleDelayBar = false
            }
        } else {
            binding.delaySubHud.slide(View.GONE, Anim.UP.type)
            delaySubBind.delayBar.slide(View.GONE, Anim.UP.type)
            touchDelegate.noGesture = false
            isSubtitleDelayBar = false
        }
    }

    /**
     * A drag pauses the video if it was playing and seeks on every progress change. It also shows
     * the message bar from `touchDelegate`. Release resumes only if the video had been playing,
     * seeks to the final position, hides the message after 800 ms and re-arms the bar's auto-hide
     * at 3500 ms.
     */
    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            isPlaying = player.player!!.isPlaying
            isSeeking = true
            player.touchDelegate!!.isShowMessageBar(true, null)
        }

        override fun onStopTrackingTouch(seekbar: SeekBar?) {
            isSeeking = false
            if (isPlaying) player.player!!.play()
            // Playback is resumed before the final seek, so it continues from the released thumb
            // position.
            player.player!!.time = seekbar!!.progress.toLong()
            player.touchDelegate!!.messageHandler
                .postDelayed(player.touchDelegate!!.messageRunnable, 800)
            controlHandler.removeCallbacks(controlRunnable)
            controlHandler.postDelayed(controlRunnable, 3500)
        }

        override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
            if (isSeeking) {
                if (isPlaying) player.player!!.pause()
                player.player!!.time = seek!!.progress.toLong()
                // The message shows the time read back from the player after the seek, not the raw
                // progress value.
                messageBinding.message.text = DurationFormat.formatDuration(getCurrentDuration(), false)
            }
        }
    }
}
