package com.zenvito.mplayer.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 12, settings: the five tiles, their sheets and dialogs, and the keys they save under. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : AppScreenTest() {

    /**
     * Started on the first tile() call and reused after that, so every sheet opens on the same
     * screen.
     */
    private lateinit var settings: SettingActivity

    /** Taps a tile of the settings grid and returns the sheet it opened. */
    private fun tile(position: Int): Dialog {
        if (!::settings.isInitialized) settings = start(SettingActivity::class.java)
        settings.find<RecyclerView>(R.id.recyclerView).row(position).performClick()
        // This is the newest dialog shown, which is still the previous sheet if the tile opened
        // nothing.
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.tap(id: Int): Dialog {
        find<View>(id).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /** The MyPref entries an action changed. */
    private fun changed(action: () -> Unit): Map<String, Any?> {
        val prefs = app.getSharedPreferences(app.packageName, 0)
        // Copied into a new map, so the snapshot does not follow later writes.
        val before = HashMap(prefs.all)
        action()
        // Only keys present after the action are walked, so a key the action removes would not
        // show up.
        return prefs.all.filter { before[it.key] != it.value }
    }

    @Test
    fun tilesOpenGestureVideoAndInformationOnly() {
        assertNotNull(tile(0).find<View>(R.id.volumeControl))
        val video = tile(1)
        assertNotNull(video.find<View>(R.id.videoOrientation))
        // Subtitle and Performance open nothing.
        assertSame(video, tile(2))
        assertSame(video, tile(3))
        assertNotNull(tile(4).find<View>(R.id.openSorce))
    }

    /** Each key below is the one its reader asks MyPref for, with the value names it compares. */
    @Test
    fun eachSettingIsSavedUnderTheKeyItsReaderUses() {
        val gesture = tile(0)
        // TouchDelegate gates the volume and brightness swipes, double-tap play/seek and swipe seek.
        assertEquals(mapOf("VOLUME" to false), changed { gesture.tap(R.id.volumeControl) })
        assertEquals(mapOf("BRIGHTNESS" to false), changed { gesture.tap(R.id.brightnessControl) })
        assertEquals(mapOf("TAP_TO_PLAY" to false), changed { gesture.tap(R.id.doubleTapPlay) })
        assertEquals(mapOf("TAP_TO_SEEK" to false), changed { gesture.tap(R.id.doubleTapSeek) })
        assertEquals(mapOf("SWIPE_TO_SEEK" to false), changed { gesture.tap(R.id.swipeSeek) })
        // volumeCheck writes VOLUME too, setting it back to true, so two controls share one key.
        assertEquals(mapOf("VOLUME" to true), changed { gesture.tap(R.id.volumeCheck) })

        val video = tile(1)
        // VideoPlayer: resume position, continue at the end, saved brightness, orientation names.
        assertEquals(mapOf("RESUME_PLAYBACK" to false), changed { video.tap(R.id.resume) })
        assertEquals(mapOf("CONTINUE_PLAY" to false), changed { video.tap(R.id.continuePlay) })
        assertEquals(mapOf("SAVE_BRIGHTNESS" to false), changed { video.tap(R.id.saveBrightness) })
        val orientation = video.tap(R.id.videoOrientation)
        // The enum's name is what gets saved, while the status line shows the localized label.
        assertEquals(mapOf("ORIENTATION" to MyPref.Value.LANDSCAPE.name), changed { orientation.tap(R.id.landscape) })
        assertEquals(settings.getString(R.string.landscape), video.find<TextView>(R.id.orientationStatus).text)
        // TouchDelegate's double-tap seek step.
        val seek = video.tap(R.id.doubleTapSeek)
        // Same rule for the seek step: THIRTY's name is saved and the _30 string is shown.
        assertEquals(mapOf("SEEK_VALUE" to MyPref.Value.THIRTY.name), changed { seek.tap(R.id.set_30) })
        assertEquals(settings.getString(R.string._30), video.find<TextView>(R.id.seekStatus).text)
    }

    @Test
    fun informationSharesRatesAndOpensTheWebPages() {
        val info = tile(4)
        info.tap(R.id.share)
        // Share starts a plain-text ACTION_SEND.
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        info.tap(R.id.privacy)
        assertEquals("privacy", shadowOf(app).nextStartedActivity.getStringExtra("title"))
        info.tap(R.id.openSorce)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(WebURL::class.java.name, open.component!!.className)
        // The open-source page goes through WebURL with the title "OPEN", the extra WebURL itself
        // reads.
        assertEquals("OPEN", open.getStringExtra("title"))

        // No store app on this device: rate us says so.
        shadowOf(app).checkActivities(true)
        info.tap(R.id.rateUs)
        assertEquals("Google play not install", ShadowToast.getTextOfLatestToast())
    }
}
