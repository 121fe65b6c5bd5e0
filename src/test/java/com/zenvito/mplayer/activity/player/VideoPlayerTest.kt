/*
 * Drives the video player activity through Robolectric. Three scanned ten-minute clips form the
 * queue, and the activity is built with that queue and a start position. The tests act through its
 * gesture detector, controller, more-options panel and dialogs, then check the playback object,
 * stored preferences, toasts and database rows. Touch helpers build raw multi-pointer motion
 * events and hand them straight to the touch delegate's gesture detector, so no layout pass is
 * needed. Posted delays run only when the main looper is advanced, which is why many steps are
 * followed by later or settle.
 */
package com.zenvito.mplayer.activity.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.PlayerOverlaySleepBinding
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.videolan.libvlc.MediaPlayer.ScaleType
import java.io.File
import java.time.Duration

/** Issue 13, the video player, run on the LibVLC stand-in over three scanned 10-minute clips. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest : AppScreenTest() {

    /**
     * Gesture zones are measured against the system display size; the right-edge, left-edge and
     * centre taps and the half-height drags all use these.
     */
    private val w = Resources.getSystem().displayMetrics.widthPixels.toFloat()
    private val h = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    /**
     * The clip files live in the Movies folder under the test media root; intents and database
     * lookups both use this form of the path.
     */
    private fun path(name: String) = File(media.root, "Movies/$name").path

    /** Clips a, b and c (10 min, with sound), scanned into the database. */
    private fun clips() {
        // Metadata is registered per path before the scan, so scanning reads a 600000 ms duration
        // and an audio flag for each clip.
        listOf("a.mp4", "b.mp4", "c.mp4").forEach {
            ShadowMediaMetadataRetriever.addMetadata(path(it), MediaMetadataRetriever.METADATA_KEY_DURATION, "600000")
            ShadowMediaMetadataRetriever.addMetadata(path(it), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
        }
        scan("Movies", "a.mp4", "b.mp4", "c.mp4")
    }

    /** The player as the lists start it: the queue in "paths", the item to play in "position". */
    private fun launch(position: Int = 0, vararg names: String = arrayOf("a.mp4", "b.mp4", "c.mp4")): ActivityController<VideoPlayer> {
        val intent = Intent(app, VideoPlayer::class.java)
            .putParcelableArrayListExtra("paths", ArrayList(names.map { VideoPaths(path(it)) }))
            .putExtra("position", position)
        // setup runs create, start and resume, and settle then runs what those posted, so the
        // returned controller's player is already playing.
        return Robolectric.buildActivity(VideoPlayer::class.java, intent).setup().also { settle() }
    }

    private fun open(position: Int = 0, vararg names: String = arrayOf("a.mp4", "b.mp4", "c.mp4")) =
        launch(position, *names).get()

    /** Runs what is due within ms on the main thread (posted delays, animations). */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun VideoPlayer.touch(action: Int, vararg xy: Float) {
        // Coordinates come as x, y pairs, so n pointers take 2n floats; each pointer's id is its
        // index, 0 to n-1.
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        // Pressure and size are 1, and meta state and flags are 0. The event goes straight to the
        // detector for the player view, skipping dispatch through the view tree.
        val event = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        touchDelegate!!.gestureDetector.onTouch(binding.playerView, event)
    }

    private fun VideoPlayer.tap(x: Float) {
        // Down and up both happen at mid-height, so only x chooses the tap zone.
        touch(MotionEvent.ACTION_DOWN, x, h / 2)
        touch(MotionEvent.ACTION_UP, x, h / 2)
    }

    /** A single tap is told apart from a double tap after a short wait. */
    private fun VideoPlayer.singleTap() {
        tap(w / 2)
        // Advancing the looper 400 ms lets the pending single-tap callback fire.
        later(400)
    }

    private fun VideoPlayer.doubleTap(x: Float) {
        // No looper time passes between the two taps, so they arrive as one double tap.
        tap(x)
        tap(x)
    }

    private fun VideoPlayer.drag(x1: Float, y1: Float, x2: Float, y2: Float) {
        touch(MotionEvent.ACTION_DOWN, x1, y1)
        // A single move from start to end, so the whole displacement arrives in one event.
        touch(MotionEvent.ACTION_MOVE, x2, y2)
        touch(MotionEvent.ACTION_UP, x2, y2)
    }

    /** Two fingers 200 px apart, brought to 100 px. */
    private fun VideoPlayer.pinch() {
        touch(MotionEvent.ACTION_DOWN, 60f, h / 2)
        // The action carries pointer index 1 in its upper bits, marking the second finger as the
        // one that went down.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60f, h / 2, 260f, h / 2)
        // Both fingers move 50 px inward, 60 to 110 and 260 to 210, so the span halves from 200 to
        // 100.
        touch(MotionEvent.ACTION_MOVE, 110f, h / 2, 210f, h / 2)
        touch(MotionEvent.ACTION_UP, 110f, h / 2)
    }

    /** A row of the more-options panel, opened from the controller. */
    private fun VideoPlayer.option(row: Int) {
        // The panel button sits on the controller, so a tap first shows the controller; the 800 ms
        // wait lets the chosen row's dialog or action finish appearing.
        singleTap()
        controlBind.moreItems.performClick()
        moreOptionBind.moreRecyclerView.row(row).performClick()
        later(800)
    }

    /** Keys typed on a number pad; 0 is the last key. */
    private fun PlayerOverlaySleepBinding.type(digits: String) = digits.forEach {
        // Keys 1 to 9 are rows 0 to 8 and 0 is row 10, so row 9 is never typed; for example, '5'
        // clicks row 4.
        recyclerView.row(if (it == '0') 10 else it - '1').performClick()
    }

    private fun VideoPlayer.menuItem(menu: Int, item: Int) =
        PopupMenu(this, binding.playerView).apply { menuInflater.inflate(menu, this.menu) }.menu.findItem(item)

    @Test
    fun playsTheVideoAtPositionWithItsTitleAndDurationAndResumesIt() {
        clips()
        // c.mp4 gets a saved position of 90 000 ms, which the player should resume from.
        db.videoDao().update(90_000, false, false, 1, path("c.mp4"))
        // The queue is in the list's order; the database answers in name order (a, b, c).
        val player = open(0, "c.mp4", "a.mp4", "b.mp4")

        // Position 0 of the queue is c.mp4, so resuming at 90 s shows that the queue order wins
        // over the database's name order.
        assertTrue(player.player!!.isPlaying)
        assertEquals(90_000, player.player!!.time)
        player.singleTap()
        assertEquals("c", player.controlBind.title.text.toString())
        assertEquals(600_000, player.controlBind.seekbar.max)
        assertEquals(90_000, player.controlBind.seekbar.progress)
        // 90 000 ms shows as 01:30, and the seek bar's max is the clip's 600 000 ms duration.
        assertEquals("01:30", player.controlBind.durationPosition.text.toString())
    }

    @Test
    fun withoutPathsItSaysSoAndCloses() {
        // No paths extra at all; the toast is checked at once and the finish only after a second
        // of looper time.
        val player = start(VideoPlayer::class.java)
        assertEquals(player.getString(R.string.path_not_exists), toast())
        later(1000)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aTapTogglesTheControllerWhosePlayPauseAndSeekBarWork() {
        clips()
        val player = open()
        player.singleTap()
        assertEquals(View.VISIBLE, player.controlBind.rootLayout.visibility)

        player.controlBind.playPause.performClick()
        assertFalse(player.player!!.isPlaying)
        player.controlBind.playPause.performClick()
        assertTrue(player.player!!.isPlaying)

        val seekBar = player.controlBind.seekbar
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        // Start tracking, a progress change, then stop tracking mimics a thumb drag; the time is
        // checked only after the stop.
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 120_000
        listener.onStopTrackingTouch(seekBar)
        assertEquals(120_000, player.player!!.time)

        player.singleTap()
        // A second single tap hides the controller again.
        assertFalse(player.overlayDelegate!!.isController)
    }

    @Test
    fun gesturesSeekSetVolumeAndBrightnessAndFitAsTheirSettingsAllow() {
        clips()
        val player = open()
        player.player!!.time = 60_000
        // w - 10 lies inside the right edge, the forward-seek zone.
        repeat(3) { player.doubleTap(w - 10) }
        // Three 10 s steps, shown as their total.
        assertEquals(90_000, player.player!!.time)
        assertEquals("(+ 00:30)", player.seekDoubleTapBinding.forwardText.text.toString())
        // 1.2 s of looper time ends the forward run, so the next tap at the left edge starts a new
        // one: 90 s minus 10 s gives 80 s.
        later(1200)
        player.doubleTap(10f)
        assertEquals(80_000, player.player!!.time)
        // A double tap in the centre pauses instead of seeking.
        player.doubleTap(w / 2)
        assertFalse(player.player!!.isPlaying)

        // With the tap-to-seek preference off, the right-edge double tap leaves the time at 80 s.
        MyPref.set(MyPref.Key.TAP_TO_SEEK, false)
        later(1200)
        player.doubleTap(w - 10)
        assertEquals(80_000, player.player!!.time)

        // A horizontal drag across the middle half of the screen seeks forward; only the direction
        // is asserted.
        player.drag(w / 4, h / 2, w * 3 / 4, h / 2)
        assertTrue(player.player!!.time > 80_000)

        // Half the screen's height covers the whole volume range.
        val audio = player.am
        // Volume starts at 0, so reaching the maximum shows that a half-height swipe spans the
        // whole range.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // The right edge controls volume; from 3h/4 up to h/4 is half the screen's height.
        player.drag(w - 10, h * 3 / 4, w - 10, h / 4)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("100%", player.volumeBind.progress.text.toString())

        // The left edge controls brightness; only that it became positive is checked.
        player.drag(10f, h * 3 / 4, 10f, h / 4)
        assertTrue(player.window.attributes.screenBrightness > 0f)

        player.pinch()
        // The pinch brings the fingers closer and leaves the scale at fit-screen.
        assertEquals(ScaleType.SURFACE_FIT_SCREEN, player.player!!.videoScale)
    }

    @Test
    fun aBrightnessSwipeStartsFromTheCurrentBrightness() {
        clips()
        val player = open()
        // Lets work posted at startup run first, so it cannot override the brightness set by hand
        // below.
        later(600)
        // A tenth of the screen's height is a fifth of the range: 40% becomes 60%.
        player.window.attributes = player.window.attributes.apply { screenBrightness = 0.4f }
        player.drag(10f, h / 2, 10f, h / 2 - h / 10)
        assertEquals("60%", player.brightBind.progress.text.toString())
        assertEquals(0.6f, player.window.attributes.screenBrightness, 0.001f)
        // Unset in the window: the system's brightness, 102 of 255.
        Settings.System.putInt(player.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 102)
        // -1 means the window sets no brightness of its own, so the swipe must start from the
        // system setting.
        player.window.attributes = player.window.attributes.apply { screenBrightness = -1f }
        player.drag(10f, h / 2, 10f, h / 2 - h / 10)
        assertEquals("60%", player.brightBind.progress.text.toString())
    }

    @Test
    fun aspectRatioOrientationAndTheScreenLock() {
        // The orientation preference is set before launch and is checked right after opening, so
        // it must be applied at startup.
        MyPref.set(MyPref.Key.ORIENTATION, MyPref.Value.LANDSCAPE.name)
        clips()
        val player = open()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        player.singleTap()
        // One ratio click moves the scale to fill; one rotation click moves the orientation from
        // sensor landscape to unspecified.
        player.controlBind.playerRatio.performClick()
        assertEquals(ScaleType.SURFACE_FILL, player.player!!.videoScale)
        player.controlBind.playerRotation.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, player.requestedOrientation)

        // Row 0 of the more-options panel locks the screen.
        player.option(0)
        assertTrue(player.touchDelegate!!.isLocked)
        // While the screen is locked, a single back press only shows a toast and does not finish.
        player.onBackPressed()
        assertEquals("Press again to quite video", toast())
        assertFalse(player.isFinishing)

        val unlock = player.binding.swipeToUnlock
        // The unlock slider needs a real size before touches count: it is laid out at 600 by 60
        // px, then dragged from x 20 to the far end at 600.
        unlock.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        unlock.layout(0, 0, 600, 60)
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f).forEach {
            unlock.dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, it.second, 30f, 0))
        }
        assertFalse(player.touchDelegate!!.isLocked)

        player.option(0)
        // Row 0 locks the screen again, and two back presses in a row then finish the activity.
        player.onBackPressed()
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }

    @Test
    fun playbackSpeedAndNightMode() {
        clips()
        val player = open()
        player.option(1)
        val slider = player.speedBinding.speedSlider
        // The slider is sized to 800 px so that a press at x 700 lands high in the speed range;
        // only a rate above 1 is checked.
        slider.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 800, 100)
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 700f, 50f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 700f, 50f, 0))
        assertTrue(player.player!!.rate > 1f)
        // The chosen rate is also stored in the playback speed preference.
        assertEquals(player.player!!.rate, MyPref.get(MyPref.Key.PLAYBACK_SPEED, 1f))
        player.speedBinding.reset.performClick()
        assertEquals(1f, player.player!!.rate)
        assertEquals(player.getString(R.string.playback_speed_normal), toast())

        // Row 3 is night mode: the overlay shows and the preference is stored as the string true.
        player.option(3)
        assertEquals(View.VISIBLE, player.binding.nightMode.visibility)
        assertEquals("true", MyPref.get(MyPref.Key.NIGHT_MODE, "false"))
    }

    @Test
    fun sleepTimerAndJumpToTime() {
        clips()
        val player = open()
        // Row 2 is the sleep timer; typing 1 and pressing OK starts a one-minute timer.
        player.option(2)
        player.sleepBinding.type("1")
        player.sleepBinding.ok.performClick()
        assertEquals("true", MyPref.get(MyPref.Key.TIMER, "false"))
        // A second timer replaces the first: the 1-minute one no longer pauses playback.
        player.option(2)
        player.sleepBinding.type("5")   // now "015": 15 minutes
        player.sleepBinding.ok.performClick()
        // 70 s passes the first timer's minute but not the second's 15, so playback must still be
        // running.
        later(70_000)
        assertTrue(player.player!!.isPlaying)

        player.option(2)
        // Non-numeric text is refused with a toast; 0 turns the timer off and clears the
        // preference.
        player.sleepBinding.number.text = "x"
        player.sleepBinding.ok.performClick()
        assertEquals("Please enter valid number", toast())
        player.sleepBinding.number.text = "0"
        player.sleepBinding.ok.performClick()
        assertEquals("false", MyPref.get(MyPref.Key.TIMER, "true"))
        // 16 minutes outlasts the 15-minute timer, so playback still running shows that entering 0
        // cancelled it.
        later(16 * 60_000)
        assertTrue(player.player!!.isPlaying)
        player.onBackPressed()

        // Row 4 is jump to time; typing 2 means two minutes, or 120 000 ms.
        player.option(4)
        player.jumpBinding.type("2")
        player.jumpBinding.ok.performClick()
        assertEquals(120_000, player.player!!.time)
        player.option(4)
        player.jumpBinding.type("0")   // now "020": past the 10-minute clip
        player.jumpBinding.ok.performClick()
        assertEquals(player.getString(R.string.largeer_than_duration), toast())
        player.option(4)
        player.jumpBinding.number.text = "x"
        player.jumpBinding.ok.performClick()
        assertEquals("Please enter valid time", toast())
    }

    @Test
    fun aSleepTimerSetBeforeTheNextVideoCanStillBeReset() {
        // The ORDER loop mode lets next-track move on through the queue.
        MyPref.set(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.ORDER.name)
        clips()
        val player = open()
        player.option(2)
        player.sleepBinding.type("1")
        player.sleepBinding.ok.performClick()
        // Next track starts b.mp4 while the one-minute timer is pending; reset from the new
        // video's dialog must still stop it, as the check after 70 s shows.
        player.controlBind.nextTrack.performClick()
        later(600)
        player.option(2)
        player.sleepBinding.reset.performClick()
        later(70_000)
        assertTrue(player.player!!.isPlaying)
    }

    @Test
    fun savesTheVideoToAPlaylistNewOrExisting() {
        clips()
        // The Old playlist starts with b.mp4, so adding a.mp4 makes two rows.
        val b = db.videoDao().getAllVideo().first { it.path == path("b.mp4") }
        db.playlistDao().insertPlayList(PlayList("Old", b.videoId, b.videoName, b.path, 1, 1, "", 1, 0, 1))
        val player = open()

        // Row 5 opens the playlist sheet as a dialog, and row 0 of its list is Old.
        player.option(5)
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RecyclerView>(R.id.recyclerPlayList)!!.row(0).performClick()
        waitFor { db.playlistDao().getAllPlayList("Old").size == 2 }
        assertTrue(db.playlistDao().getAllPlayList("Old").any { it.path == path("a.mp4") })

        fun create(name: String): AlertDialog {
            sheet.findViewById<View>(R.id.createPlayList)!!.performClick()
            settle()
            // The create dialog is a DialogFragment tagged CREATE_PLAYLIST, and its AlertDialog
            // holds the name field and the OK button.
            val dialog = (player.supportFragmentManager.findFragmentByTag("CREATE_PLAYLIST") as DialogFragment).dialog as AlertDialog
            dialog.findViewById<TextView>(R.id.name_edit_text)!!.text = name
            dialog.findViewById<View>(R.id.ok)!!.performClick()
            return dialog
        }
        create("Fav")
        waitFor { db.playlistDao().getAllPlayList("Fav").isNotEmpty() }
        assertEquals(path("a.mp4"), db.playlistDao().getAllPlayList("Fav").single().path)

        val again = create("Old")
        // A name already in use keeps the dialog open and shows the error on the input layout.
        assertEquals("The name already exists.", again.findViewById<TextInputLayout>(R.id.name_text_input)!!.error)
        assertTrue(again.isShowing)
    }

    @Test
    fun tracksAndDelays() {
        clips()
        val player = open()
        player.singleTap()
        player.controlBind.playerTrack.performClick()
        val tracks = player.trackBinding
        // The clip has one audio track and no subtitle track, so the no-track label shows.
        assertEquals(1, tracks.audioRecycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, tracks.suNotrack.visibility)
        tracks.audioRecycler.row(0).performClick()
        assertEquals(1, player.player!!.audioTrack)

        // Both delay dialogs are opened through onMenuItemClick, with items inflated from the
        // audio and subtitle menus.
        player.onMenuItemClick(player.menuItem(R.menu.player_audio, R.id.audio_delay))
        val audio = player.delayAuBinding
        // Each add or minus step is 50 ms, typed text applies on the done action, and reset
        // returns the delay to 0.
        audio.add.performClick()
        assertEquals(50, player.player!!.audioDelay)
        audio.editText.setText("200")
        audio.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(200, player.player!!.audioDelay)
        audio.reset.performClick()
        assertEquals(0, player.player!!.audioDelay)

        player.onMenuItemClick(player.menuItem(R.menu.player_subtitle, R.id.subtitle_delay))
        player.delaySubBinding.minus.performClick()
        assertEquals(-50, player.player!!.spuDelay)
    }

    @Test
    fun previousNextAutoAdvanceAndThePlaylistPanel() {
        MyPref.set(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.ORDER.name)
        clips()
        val player = open()
        player.singleTap()
        player.controlBind.previousTrack.performClick()
        assertEquals(player.getString(R.string.first_video), toast())
        player.controlBind.nextTrack.performClick()
        later(600)
        assertEquals(path("b.mp4"), player.videoPath)
        // Setting the time to the clip's end at 600 000 ms ends b.mp4, and in ORDER mode the
        // player moves on to c.mp4.
        player.player!!.time = 600_000
        settle()
        assertEquals(path("c.mp4"), player.videoPath)
        player.controlBind.nextTrack.performClick()
        assertEquals(player.getString(R.string.last_video), toast())

        // The playlist panel lists all three queue items, and row 0 jumps back to a.mp4.
        player.controlBind.playList.performClick()
        val list = player.playlistBinding.playListRecycler
        assertEquals(3, list.adapter!!.itemCount)
        list.row(0).performClick()
        later(600)
        assertEquals(path("a.mp4"), player.videoPath)
        assertTrue(player.player!!.isPlaying)
    }

    @Test
    fun progressWatchedStateHistoryAndBrightnessAreSaved() {
        clips()
        val controller = launch()
        val player = controller.get()
        player.player!!.time = 120_000
        // Pausing saves the position to a.mp4's video row.
        controller.pause()
        assertEquals(120_000L, db.videoDao().getAllVideo().first { it.path == path("a.mp4") }.lastDuration)

        controller.resume()
        player.window.attributes = player.window.attributes.apply { screenBrightness = 0.3f }
        // 580 s of 600 s is near the end. After destroy, a.mp4 counts as watched, one history row
        // holds 580 000 ms, and the window's 0.3 brightness is stored.
        player.player!!.time = 580_000
        controller.pause().stop().destroy()
        val a = db.videoDao().getAllVideo().first { it.path == path("a.mp4") }
        assertTrue(a.isWatched)
        val history = db.historyDao().getAll().single()
        assertEquals(path("a.mp4"), history.path)
        assertEquals(580_000L, history.lastDuration)
        assertEquals(0.3f, MyPref.get(MyPref.Key.BRIGHT_VALUE, 50f))
    }

    @Test
    fun backFromTheBackgroundTheOldPlayerIsReleasedAndTheVideoResumes() {
        clips()
        val controller = launch()
        val player = controller.get()
        // Kept to check that the old player was released: calling play() on it after the restart
        // leaves it stopped.
        val old = player.player!!
        old.time = 120_000
        controller.pause()
        settle()
        // Stop, restart and resume bring the activity back from the background, and the new player
        // resumes at 120 s.
        controller.stop().restart().resume()
        settle()
        old.play()
        assertFalse(old.isPlaying)
        assertTrue(player.player!!.isPlaying)
        assertEquals(120_000, player.player!!.time)
    }

    @Test
    fun aPlaylistVideoWithoutASizeIsListedWithoutDetails() {
        clips()
        // Raw SQL sets b.mp4's size to NULL, so b's row in the playlist panel, row 1, must hide
        // its details.
        db.openHelper.writableDatabase.execSQL("UPDATE video SET size = NULL WHERE path = ?", arrayOf(path("b.mp4")))
        val player = open()
        player.singleTap()
        player.controlBind.playList.performClick()
        val row = player.playlistBinding.playListRecycler.row(1)
        assertEquals(View.GONE, row.findViewById<View>(R.id.details).visibility)
    }

    @Test
    fun adsAreAskedForOnPauseAndExitWhilePlaybackGoesOn() {
        clips()
        val player = open()
        player.singleTap()
        player.controlBind.playPause.performClick()
        settle()
        // The ad container stays empty and the clear button stays hidden after the pause, while
        // playback can still resume.
        assertEquals(0, player.binding.adFragment.childCount)
        assertEquals(View.GONE, player.binding.buttonClear.visibility)
        player.controlBind.playPause.performClick()
        assertTrue(player.player!!.isPlaying)
        // Back on an unlocked player finishes straight away.
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }
}
