/*
 * Tests the recently added screen on videos scanned from a temporary Movies folder into Room: the
 * list, a tap that plays one video, and the options of a row's "more" sheet (play from start, add
 * to playlist, delete, properties), also a delete the media store refuses and dialogs left open
 * across a recreate. option() taps the sheet's option by index, runs the posted delays and waits
 * for background work, so the tests read Room, dialogs and the message text only after that.
 */
package com.zenvito.mplayer.activity

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.database.RefusingMediaStore
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Issue 10, Recently Added: the list, tap to play, and the "more" sheet. */
@RunWith(RobolectricTestRunner::class)
class NewAddedActivityTest : AppScreenTest() {

    /**
     * Two files of 10 and 20 bytes are scanned as the splash does, so Room holds both videos
     * before the screen starts.
     */
    private fun open(): NewAddedActivity {
        scan("Movies", "a.mp4", "b.mp4")
        return start(NewAddedActivity::class.java).also { settle() }
    }

    private val NewAddedActivity.list get() = find<RecyclerView>(R.id.mRecyclerView)

    /** Opens row 0's "more" sheet and taps its option. */
    private fun NewAddedActivity.option(option: Int) {
        // row() lays out the list at 1080 by 5000 px when needed, and the sheet's own list is laid
        // out the same way before its option is tapped.
        list.row(0).find<View>(R.id.moreItems).performClick()
        prDialog.find<RecyclerView>(R.id.recycler_view).row(option).performClick()
        // The playlist sheet opens 300 ms after the properties sheet closes.
        later(300)
        settle()
    }

    /** Runs what falls due on the main thread within ms (the sheets' posted delays). */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun NewAddedActivity.message() = find<TextView>(R.id.messageText).text.toString()

    @Test
    fun listsTheAddedVideosAndATapPlaysThatOne() {
        val activity = open()
        // Unlike history, the player gets a one-element list: the tapped video's path, which Room
        // must hold.
        assertEquals(2, activity.list.adapter!!.itemCount)
        activity.list.row(1).find<View>(R.id.parentLayout).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayer::class.java.name, intent.component!!.className)
        val paths = intent.getParcelableArrayListExtra<VideoPaths>("paths")!!
        assertEquals(1, paths.size)
        assertTrue(db.videoDao().isPathExists(paths[0].path))
    }

    @Test
    fun playFromStartResetsTheSavedPosition() {
        val activity = open()
        // Every video gets a saved position of 5000; option 1 on row 0 resets only that one, so
        // exactly one ends with lastDuration 0.
        db.videoDao().getAllVideo().forEach { db.videoDao().updateDuration(5000, it.videoId) }
        activity.option(1)
        assertEquals(VideoPlayer::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, db.videoDao().getAllVideo().count { it.lastDuration == 0L })
    }

    @Test
    fun deleteAsksFirstThenDeletes() {
        val activity = open()
        activity.option(4)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as DialogFragment
        // The delete option only opens the DELETE_DIALOG confirmation; both videos stay until its
        // positive button is pressed.
        assertEquals(2, db.videoDao().getAllVideo().size)

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete finishes after the click returns, so Room is polled before the count and
        // message are checked.
        waitFor { db.videoDao().getAllVideo().size == 1 }
        settle()
        assertEquals(1, db.videoDao().getAllVideo().size)
        assertEquals(activity.getString(R.string.selected_video_delete), activity.message())
    }

    @Test
    fun addToPlaylistWithNothingSelectedWarnsAndAddsNothing() {
        val activity = open()
        val video = db.videoDao().getAllVideo()[0]
        // Fav already holds one video, so the playlist sheet has a row to tap.
        db.playlistDao().insertPlayList(PlayList("Fav", video.videoId, video.videoName, video.path, 1, 1, "", 1, 0, 1))
        activity.option(2)
        // The sheet's hide callback empties the pending paths; nothing is selected any more.
        activity.pathList.clear()
        val sheet = ShadowDialog.getLatestDialog()
        // Tapping Fav with no selection shows selec_video_first, leaves Fav at one entry and
        // closes the sheet.
        sheet.find<RecyclerView>(R.id.recyclerPlayList).row(0).performClick()
        settle()
        assertEquals(activity.getString(R.string.selec_video_first), activity.message())
        assertEquals(1, db.playlistDao().getAllPlayList("Fav").size)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun propertiesShowTheVideosDetails() {
        val activity = open()
        activity.option(5)
        val info = (activity.supportFragmentManager.findFragmentByTag("VIDEO_INFO") as DialogFragment).dialog!!
        // The location text is the file's path in the temp folder, and the name text is its file
        // name without extension.
        val path = info.find<TextView>(R.id.location).text.toString()
        assertTrue(File(path).exists())
        assertEquals(File(path).nameWithoutExtension, info.find<TextView>(R.id.name).text.toString())
    }

    @Test
    fun aDeleteTheMediaStoreRefusesKeepsTheVideoAndSaysItFailed() {
        val activity = open()
        // The refusing provider is registered under "media" only after the scan, so the scan used
        // the normal one and only the delete meets the refusal.
        Robolectric.buildContentProvider(RefusingMediaStore::class.java).create("media")
        activity.option(4)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The failure message arrives after the click returns, so the test waits for any text
        // before comparing it.
        waitFor { activity.message().isNotEmpty() }
        assertEquals(activity.getString(R.string.selected_video_failed_delete), activity.message())
        assertEquals(2, db.videoDao().getAllVideo().size)
    }

    @Test
    fun dialogsOpenWhileTheScreenTurnsCloseInsteadOfCrashing() {
        // A single video, so options 4 and 5 both act on row 0 and open the delete and properties
        // dialogs together.
        scan("Movies", "a.mp4")
        val screen = Robolectric.buildActivity(NewAddedActivity::class.java).setup()
        settle()
        screen.get().option(4)
        screen.get().option(5)
        // recreate replaces the activity; get() then returns the new one, whose fragment manager
        // must hold neither dialog.
        screen.recreate()
        settle()
        val fragments = screen.get().supportFragmentManager
        assertNull(fragments.findFragmentByTag("DELETE_DIALOG"))
        assertNull(fragments.findFragmentByTag("VIDEO_INFO"))
    }
}
