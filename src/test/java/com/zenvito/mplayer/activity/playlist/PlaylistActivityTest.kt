/*
 * Builds two playlists over three scanned clips and opens the main screen's Playlists tab. It taps
 * the Fav row and starts the playlist screen from the exact intent that tap produced. The tests
 * then drive each row's options sheet by position and check the launched intents, the confirmation
 * asked before a removal and the database rows. They use helpers shared with the video tests, such
 * as sheetList, answer and paths.
 */
package com.zenvito.mplayer.activity.playlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.video.answer
import com.zenvito.mplayer.activity.video.later
import com.zenvito.mplayer.activity.video.paths
import com.zenvito.mplayer.activity.video.playlist
import com.zenvito.mplayer.activity.video.sheetList
import com.zenvito.mplayer.adapters.playlist.PlayDetailAdapter
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.helpers.dialog.DialogVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 11, job 4: a playlist's screen, as a tap in the Playlists tab opens it. */
@RunWith(RobolectricTestRunner::class)
class PlaylistActivityTest : AppScreenTest() {

    private lateinit var dir: File
    private lateinit var activity: PlaylistActivity
    /**
     * Looked up on each use, so it always reads the current activity's list.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)
    private fun file(name: String) = File(dir, name).path

    /** Fav holds a.mp4, b.mp4 and c.mp4; Road holds a.mp4 too. */
    private fun open() {
        dir = scan("Movies", "a.mp4", "b.mp4", "c.mp4")
        playlist("Fav", File(dir, "a.mp4"), File(dir, "b.mp4"), File(dir, "c.mp4"))
        playlist("Road", File(dir, "a.mp4"))
        val main = start(MainActivity::class.java)
        later(1000) // the folders tab shows its play button 800 ms after opening
        main.findViewById<BottomNavigationView>(R.id.mNavigationView).selectedItemId = R.id.action_playlist
        settle()
        val tab = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView()
        val playlists = tab.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The playlists appear only after the tab opens; waiting for two rows means Fav and Road
        // are both shown.
        waitFor { playlists.adapter?.itemCount == 2 }
        playlists.row(0).findViewById<View>(R.id.parentLayout).performClick() // Fav
        val intent = shadowOf(app).nextStartedActivity
        // The tap puts the playlist's name in the playlist extra, and that same intent starts the
        // screen under test.
        assertEquals("Fav", intent.getStringExtra("playlist"))
        activity = start(PlaylistActivity::class.java, intent)
        waitFor { list.adapter?.itemCount == 3 }
        settle()
    }

    private fun option(row: Int, option: Int) {
        list.row(row).findViewById<View>(R.id.moreItems).performClick()
        sheetList().row(option).performClick()
        settle()
    }

    @Test
    fun aTapPlaysThatVideoAndPlayPlaysThePlaylistAsItIsNow() {
        open()
        list.row(1).findViewById<View>(R.id.parentLayout).performClick()
        assertEquals(listOf(file("b.mp4")), shadowOf(app).nextStartedActivity.paths)

        option(0, 3) // remove a.mp4
        assertEquals(3, db.playlistDao().getAllPlayList("Fav").size) // asks first
        // Answering DELETE confirms the removal; only Fav loses a.mp4, and Road's copy is
        // untouched.
        activity.answer("DELETE")
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf(file("a.mp4")), db.playlistDao().getAllPlayList("Road").map { it.path })

        activity.findViewById<View>(R.id.playBtn).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Play uses the list as it is after the removal: b, then c.
        assertEquals(listOf(file("b.mp4"), file("c.mp4")), shadowOf(app).nextStartedActivity.paths)
    }

    @Test
    fun perVideoSheetPlaysSharesAddsElsewhereAndShowsThatVideosProperties() {
        open()
        // Option 4 shows the properties dialog, and entry 1 of its properties is the file path of
        // row 2, c.mp4.
        option(2, 4)
        val info = activity.supportFragmentManager.findFragmentByTag("VIDEO_INFO") as DialogVideoInfo
        assertEquals(file("c.mp4"), info.properties[1])

        option(2, 0)
        assertEquals(listOf(file("c.mp4")), shadowOf(app).nextStartedActivity.paths)
        // Option 2 shares; the test checks only that some intent started.
        option(2, 2)
        assertTrue(shadowOf(app).nextStartedActivity != null)

        option(2, 1)
        // The playlist sheet's row order is not assumed, so the next line picks the row whose
        // label reads Road.
        later(300)
        (0 until 2).map { sheetList().row(it) }.first { it.findViewById<TextView>(R.id.playList).text == "Road" }.performClick()
        waitFor { db.playlistDao().getAllPlayList("Road").size == 2 }
        assertEquals(listOf(file("a.mp4"), file("c.mp4")), db.playlistDao().getAllPlayList("Road").map { it.path })
    }

    @Test
    fun aRecycledRowShowsItsDetailsAndAnEmptiedPlaylistOpensAgain() {
        open()
        // The added row carries a resolution, unlike row 0, so the same holder bound twice must
        // show details on the second bind.
        db.playlistDao().insertPlayList(PlayList("Fav", 99, "d.mp4", file("a.mp4"), 1000, 2048, "1920x1080", 0, 0, 0))
        waitFor { list.adapter!!.itemCount == 4 }
        val adapter = list.adapter as PlayDetailAdapter
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0) // no resolution: the details line is hidden
        adapter.bindViewHolder(holder, 3) // the same holder, recycled for the row with details
        assertEquals(View.VISIBLE, holder.bind.videoDetails.visibility)

        db.playlistDao().deletePlayListByPlayList("Fav") // every video removed
        // Reopening with the old intent on an empty playlist must start the screen and show an
        // empty list.
        val again = start(PlaylistActivity::class.java, activity.intent)
        assertEquals(0, again.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
