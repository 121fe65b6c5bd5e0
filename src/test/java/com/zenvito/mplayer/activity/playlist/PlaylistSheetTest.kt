/*
 * Tests the add-to-playlist sheet reached from a video's sheet in the flat all-videos list. It
 * covers creating a playlist with name checks, tapping a playlist that already holds the video,
 * and tapping one after the pending selection is dropped. openSheet switches the folder preference
 * to the flat list, makes Fav with a.mp4, builds MainActivity through a controller and opens the
 * first video's sheet and then its add-to-playlist entry. Results are read from the playlist DAO
 * and the messageText view.
 */
package com.zenvito.mplayer.activity.playlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.video.later
import com.zenvito.mplayer.activity.video.playlist
import com.zenvito.mplayer.activity.video.sheet
import com.zenvito.mplayer.activity.video.sheetList
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Issue 11, job 1: the add-to-playlist sheet, opened from a video's sheet in the all-videos list. */
@RunWith(RobolectricTestRunner::class)
class PlaylistSheetTest : AppScreenTest() {

    /**
     * A controller rather than a started activity, so a test can pause and resume it.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var dir: File
    private val activity get() = main.get()

    /** Fav holds a.mp4; the video list's sheet for the first video (a.mp4) opens the playlist sheet. */
    private fun openSheet() {
        // Stored before the activity is built, so its first screen is the flat video list, not the
        // folders.
        MyPref.set(MyPref.Key.FOLDER, MyPref.Key.VIDEOS.name)
        dir = scan("Movies", "a.mp4", "b.mp4")
        playlist("Fav", File(dir, "a.mp4"))
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Both scanned videos must be listed before the first row's sheet is opened.
        waitFor { list.adapter?.itemCount == 2 }
        list.row(0).findViewById<View>(R.id.moreItems).performClick()
        sheetList().row(2).performClick() // add to playlist
        later(300)
        // The playlist sheet lists the one existing playlist, Fav.
        waitFor { sheetList().adapter?.itemCount == 1 }
    }

    private fun message() = activity.findViewById<TextView>(R.id.messageText).text.toString()

    @Test
    fun createChecksTheNameThenAddsTheVideoUnderIt() {
        openSheet()
        // createPlayList opens a second sheet that holds the name field.
        sheet().findViewById<View>(R.id.createPlayList).performClick()
        settle()
        // Kept, since the same create sheet stays open across the rejected names.
        val create = sheet()
        fun name(text: String) {
            create.findViewById<TextView>(R.id.name_edit_text).text = text
            create.findViewById<View>(R.id.ok).performClick()
            settle()
        }
        // A name of spaces only is refused as empty.
        name("  ")
        assertEquals(activity.getString(R.string.enter_playlist_name), create.findViewById<TextInputLayout>(R.id.name_text_input).error.toString())
        // An existing name is refused, and the error text replaces the previous one.
        name("Fav")
        assertEquals(activity.getString(R.string.name_already_exists), create.findViewById<TextInputLayout>(R.id.name_text_input).error.toString())
        // A new name creates the playlist and adds the pending video under it.
        name("Trip")
        waitFor { db.playlistDao().isPlaylistExist("Trip") }
        settle()
        assertEquals(listOf(File(dir, "a.mp4").path), db.playlistDao().getAllPlayList("Trip").map { it.path })
        assertEquals(activity.getString(R.string.video_added_to) + "Trip", message())
    }

    @Test
    fun aVideoThePlaylistHoldsIsNotAddedTwice() {
        openSheet()
        sheetList().row(0).performClick() // Fav, which holds a.mp4 already
        waitFor { message() == activity.getString(R.string.video_added_to) + "Fav" }
        // The size stays 1, so no second row is stored for a.mp4.
        assertEquals(1, db.playlistDao().getAllPlayList("Fav").size)
    }

    @Test
    fun withNothingSelectedAPlaylistTapWarnsAndAddsNothing() {
        openSheet()
        // Held before the pause so the same list can be tapped after the resume drops the paths.
        val playlists = sheetList()
        main.pause().resume() // back on screen: the pending paths are dropped
        playlists.row(0).performClick()
        settle()
        assertEquals(activity.getString(R.string.selec_video_first), message())
        // The sheet closes after the warning.
        assertFalse(sheet().isShowing)
        assertEquals(1, db.playlistDao().getAllPlayList("Fav").size)
    }
}
