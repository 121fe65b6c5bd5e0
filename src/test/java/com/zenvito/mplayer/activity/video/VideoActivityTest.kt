/*
 * Tests the screen that lists one folder's videos, reached as a user reaches it. open lays out
 * Movies and Camera, starts MainActivity, taps the Movies row, checks the intent's "folder" extra
 * and starts VideoActivity with that same intent. The tests then cover tap-to-play with its
 * position, the view sheet's grid and size sort, the per-video sheet's options, and multi-select
 * play, delete and add-to-playlist, all on an 800x1280dp configuration.
 */
package com.zenvito.mplayer.activity.video

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Issue 8, job 8: a folder's contents, as a tap on the folder opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class VideoActivityTest : AppScreenTest() {

    private lateinit var movies: File
    private lateinit var activity: VideoActivity
    /**
     * A getter, so every read finds the list on the current activity.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.mRecyclerView)

    /** Movies holds a.mp4 (10 bytes), b.mp4 (20) and c.mp4 (30); Camera holds d.mp4. */
    private fun open() {
        movies = mediaFolder("Movies", "a.mp4", "b.mp4", "c.mp4")
        mediaFolder("Camera", "d.mp4")
        val main = start(MainActivity::class.java)
        val folders = main.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { folders.adapter?.itemCount == 2 }
        (0 until 2).map { folders.row(it) }.first { it.findViewById<TextView>(R.id.folderName).text == "Movies" }
            .findViewById<View>(R.id.parentLayout).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("Movies", intent.getStringExtra("folder"))
        // The captured intent is passed on unchanged, so VideoActivity gets the folder extra the
        // folders tab set.
        activity = start(VideoActivity::class.java, intent)
        // Only Movies' three videos belong in this list; Camera's d.mp4 must not appear.
        waitFor { list.adapter?.itemCount == 3 }
        settle()
    }

    private fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.videoTitle).text.toString() }

    /**
     * Opens a row's sheet and taps option index option. In this file, 1 plays from the start, 5
     * shows info and 4 deletes.
     */
    private fun option(row: Int, option: Int) {
        list.row(row).findViewById<View>(R.id.moreItems).performClick()
        sheetList().row(option).performClick()
        settle()
    }

    @Test
    fun showsThatFoldersVideosAndATapPlaysThemFromThere() {
        open()
        // Titles are shown without the .mp4 extension.
        assertEquals(listOf("a", "b", "c"), names())
        list.row(1).findViewById<View>(R.id.parentLayout).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayer::class.java.name, play.component!!.className)
        // A tap passes the whole folder list, not just the tapped video.
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4").map { File(movies, it).path }, play.paths)
        // The start position is the tapped row's index, 1 for b; -1 would mean the extra is
        // missing.
        assertEquals(1, play.getIntExtra("position", -1))
    }

    @Test
    fun viewSheetShowsAGridSortedBySizeAndSavesTheChoice() {
        open()
        shadowOf(activity).clickMenuItem(R.id.action_view)
        // touch sends a down then an up event, since these cards respond to touches rather than
        // clicks.
        sheet().findViewById<View>(R.id.gridView).touch()
        sheet().findViewById<View>(R.id.sortBySize).touch()
        sheet().findViewById<View>(R.id.save).performClick()
        // By size, largest first: c at 30 bytes, b at 20, a at 10.
        waitFor { names() == listOf("c", "b", "a") }
        assertEquals(listOf("c", "b", "a"), names())
        assertTrue((list.layoutManager as GridLayoutManager).spanCount > 1)
        assertEquals(MyPref.Value.GRID.name, MyPref.get(MyPref.Key.LISTGRID, ""))
        assertEquals(MyPref.Value.SIZE.name, MyPref.get(MyPref.Key.SORT, ""))
    }

    @Test
    fun propertiesPlayFromStartShowInfoAndDeleteAfterConfirming() {
        open()
        // Setting every stored duration to 5000 lets the check below see play-from-start reset it
        // to 0.
        db.videoDao().getAllVideo().forEach { db.videoDao().updateDuration(5000, it.videoId) }
        option(0, 1)
        assertEquals(VideoPlayer::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0L, db.videoDao().getAllVideo().first { it.path == File(movies, "a.mp4").path }.lastDuration)

        option(0, 5)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("VIDEO_INFO") != null)

        option(0, 4)
        assertTrue(File(movies, "a.mp4").exists()) // asks first
        // Confirms the delete under the DELETE_DIALOG tag, which removes a.mp4 and its row.
        activity.answer("DELETE_DIALOG")
        waitFor { list.adapter!!.itemCount == 2 }
        assertFalse(File(movies, "a.mp4").exists())
    }

    @Test
    fun multiSelectDeleteAsksFirstAndCancelKeepsTheFiles() {
        open()
        list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        list.row(1).findViewById<View>(R.id.parentLayout).performClick()
        activity.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        settle()
        // The negative button keeps both files and must also end the action mode.
        activity.answer("DELETE_VIDEO", AlertDialog.BUTTON_NEGATIVE)
        settle()
        assertTrue(File(movies, "a.mp4").exists() && File(movies, "b.mp4").exists())
        assertTrue(activity.mActionMode == null)

        // The same two rows are selected again in a fresh action mode.
        list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        list.row(1).findViewById<View>(R.id.parentLayout).performClick()
        activity.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        settle()
        activity.answer("DELETE_VIDEO")
        // Two of the three rows go, so one is left.
        waitFor { list.adapter!!.itemCount == 1 }
        assertFalse(File(movies, "a.mp4").exists() || File(movies, "b.mp4").exists())
        assertEquals(activity.getString(R.string.selected_video_delete),
            activity.findViewById<TextView>(R.id.messageText).text.toString())
    }

    @Test
    fun multiSelectAddsTheSelectedVideosToAPlaylist() {
        open()
        list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        // Rows 0 and 2 are a and c.
        list.row(2).findViewById<View>(R.id.parentLayout).performClick()
        activity.mActionMode!!.menu.performIdentifierAction(R.id.action_playlist, 0)
        sheet().findViewById<View>(R.id.createPlayList).performClick()
        settle()
        sheet().findViewById<TextView>(R.id.name_edit_text).text = "Trip"
        sheet().findViewById<View>(R.id.ok).performClick()
        waitFor { db.playlistDao().getAllPlayList("Trip").size == 2 }
        // Compared as a set, since the stored order is not checked.
        assertEquals(setOf("a.mp4", "c.mp4"), db.playlistDao().getAllPlayList("Trip").map { File(it.path!!).name }.toSet())
    }

    @Test
    fun multiSelectDeletesOnlyTheVideosSelectedNowAfterAPlay() {
        open()
        list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        // Playing the selection must not carry a over to the next selection.
        activity.mActionMode!!.menu.performIdentifierAction(R.id.action_play, 0)
        assertEquals(VideoPlayer::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Only b is selected in the new mode.
        list.row(1).findViewById<View>(R.id.parentLayout).performLongClick()
        activity.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        settle()
        activity.answer("DELETE_VIDEO")
        waitFor { list.adapter!!.itemCount == 2 }
        // a survives and b is gone.
        assertEquals(listOf(true, false), listOf("a.mp4", "b.mp4").map { File(movies, it).exists() })
    }
}
