/*
 * Drives the Playlists tab of MainActivity on an 800x1280dp configuration. It checks the rows and
 * their counts, the menu's layout, sort and refresh, search, the empty message, each playlist's
 * actions sheet, cell rebinding, and leaving the tab while delayed work is pending. Every test
 * starts with open, which builds the library and playlists, starts the activity, advances the
 * clock and switches the bottom navigation to the playlist tab. Rows are found by their
 * playListName text rather than by position, so lookups keep working after the descending sort
 * reorders them.
 */
package com.zenvito.mplayer.activity.playlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.video.answer
import com.zenvito.mplayer.activity.video.later
import com.zenvito.mplayer.activity.video.paths
import com.zenvito.mplayer.activity.video.playlist
import com.zenvito.mplayer.activity.video.sheet
import com.zenvito.mplayer.activity.video.sheetList
import com.zenvito.mplayer.adapters.playlist.PlayListAdapter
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

/** Issue 11, jobs 2 and 3: the Playlists tab and a playlist's actions sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class PlaylistFragmentTest : AppScreenTest() {

    /**
     * Assigned only by open; reading it before open throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    /**
     * The scanned Movies folder, used to build the expected absolute paths.
     */
    private lateinit var dir: File
    /**
     * A getter, so each read looks the fragment up again after navigation; the non-null assertion
     * fails the test if the container is empty, and requireView throws if the fragment has no view
     * yet.
     */
    private val tab get() = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView()
    private val list get() = tab.findViewById<RecyclerView>(R.id.mRecyclerView)

    /** Fav holds a.mp4 and b.mp4, Road holds c.mp4; then the app's Playlists tab is opened. */
    private fun open(n: Int = 2) {
        dir = scan("Movies", "a.mp4", "b.mp4", "c.mp4")
        // The tests pass either 2, for the two playlists made here, or 0 for none; n is also the
        // row count waited for below.
        if (n > 0) {
            playlist("Fav", File(dir, "a.mp4"), File(dir, "b.mp4"))
            playlist("Road", File(dir, "c.mp4"))
        }
        main = start(MainActivity::class.java)
        later(1000) // the folders tab shows its play button 800 ms after opening
        // Setting the selected item runs the navigation's item action as a tap would, which swaps
        // the fragment in the container.
        main.findViewById<BottomNavigationView>(R.id.mNavigationView).selectedItemId = R.id.action_playlist
        settle()
        // Waits for both the fragment swap and a loaded adapter; the safe call on adapter covers
        // the moment before the list is wired.
        waitFor { main.supportFragmentManager.findFragmentById(R.id.fragment) is PlaylistFragment && list.adapter?.itemCount == n }
        settle()
    }

    /**
     * Reads every row's title in adapter order, so the result reflects the current sort and search
     * filter.
     */
    private fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.playListName).text.toString() }

    /**
     * first throws NoSuchElementException when no row carries the name, which fails the test at
     * the lookup.
     */
    private fun row(name: String) = (0 until list.adapter!!.itemCount).map { list.row(it) }
        .first { it.findViewById<TextView>(R.id.playListName).text == name }

    @Test
    fun listsThePlaylistsWithTheirCountsAndThePlayButtonPlaysOne() {
        open()
        assertEquals(listOf("Fav", "Road"), names())
        // The count text is the digit joined directly to the items string, with no separator, so
        // "2" plus that string.
        assertEquals("2" + main.getString(R.string.items), row("Fav").findViewById<TextView>(R.id.count).text.toString())
        assertEquals("1" + main.getString(R.string.items), row("Road").findViewById<TextView>(R.id.count).text.toString())

        row("Fav").findViewById<View>(R.id.play_btn).performClick()
        // nextStartedActivity pops the last started intent; paths reads its "paths" extra, which
        // must keep the insertion order a then b.
        assertEquals(listOf("a.mp4", "b.mp4").map { File(dir, it).path }, shadowOf(app).nextStartedActivity.paths)
    }

    @Test
    fun layoutAndOrderAreSavedSearchFiltersAndRefreshDropsGoneVideos() {
        open()
        // The menu item switches to the one-column list, and the choice is stored under
        // PLAY_LIST_GRID.
        shadowOf(main).clickMenuItem(R.id.listGrid)
        assertEquals(MyPref.Value.LIST.name, MyPref.get(MyPref.Key.PLAY_LIST_GRID, ""))
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        // Descending order puts Road before Fav; the reorder is awaited because it may not land at
        // once.
        shadowOf(main).clickMenuItem(R.id.action_descending)
        waitFor { names() == listOf("Road", "Fav") }
        assertEquals(MyPref.Value.DESC.name, MyPref.get(MyPref.Key.PLAYLIST_SORT, ""))

        // "ro" occurs only in Road, and only if the match ignores case.
        tab.findViewById<SimpleSearchView>(R.id.searchView).searchEditText.setText("ro")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Road"), names())
        tab.findViewById<SimpleSearchView>(R.id.searchView).searchEditText.setText("")
        waitFor { list.adapter!!.itemCount == 2 }

        // Road holds only c.mp4, so once the file is gone and rescanned, the refresh should drop
        // Road and leave Fav.
        File(dir, "c.mp4").delete()
        scan("Movies") // the device scan drops the gone video
        shadowOf(main).clickMenuItem(R.id.refresh)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Fav"), names())
    }

    @Test
    fun anEmptyTabShowsItsMessage() {
        // With 0, no playlists are made and open waits for an empty adapter.
        open(0)
        settle(500)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.noVideo).visibility)
        assertEquals(main.getString(R.string.no_playlistavailable), tab.findViewById<TextView>(R.id.noVideo).text.toString())
    }

    @Test
    fun actionsPlayAllAddToAnotherRenameAndDeleteAfterConfirming() {
        open()
        // Opens the named row's sheet and taps option i, then moves the clock 600 ms so a
        // follow-up sheet is on screen. In this test, 0 plays all, 1 adds to another playlist, 2
        // renames and 3 deletes.
        fun option(name: String, i: Int) {
            row(name).findViewById<View>(R.id.more).performClick()
            sheetList().row(i).performClick()
            later(600)
            settle()
        }
        option("Fav", 0)
        // Play all starts the player with both of Fav's videos.
        assertEquals(2, shadowOf(app).nextStartedActivity.paths.size)

        option("Fav", 1)
        (0 until 2).map { sheetList().row(it) }.first { it.findViewById<TextView>(R.id.playList).text == "Road" }.performClick()
        // Road's one video plus Fav's two makes three.
        waitFor { db.playlistDao().getAllPlayList("Road").size == 3 }
        assertEquals(3, db.playlistDao().getAllPlayList("Road").size)

        option("Fav", 2)
        // The rename sheet's text is set directly; the OK tap then renames Fav to Best.
        sheet().findViewById<TextView>(R.id.name_edit_text).text = "Best"
        sheet().findViewById<View>(R.id.ok).performClick()
        waitFor { names().contains("Best") }
        // The renamed playlist keeps its place before Road.
        assertEquals(listOf("Best", "Road"), names())

        option("Best", 3)
        assertEquals(2, db.playlistDao().getAllPlayList("Best").size) // asks first
        // answer clicks the positive button of the dialog fragment under this tag, which confirms
        // the delete.
        main.answer("DELETE_PLAYLIST")
        waitFor { list.adapter!!.itemCount == 1 }
        assertFalse(db.playlistDao().isPlaylistExist("Best"))
        assertTrue(db.playlistDao().isPlaylistExist("Road"))
    }

    @Test
    fun aCellRecycledForABiggerPlaylistShowsItsThumbnailsAgain() {
        open()
        // Adds d.mp4 to the same folder, so Big can hold four videos.
        scan("Movies", "d.mp4")
        playlist("Big", *listOf("a.mp4", "b.mp4", "c.mp4", "d.mp4").map { File(dir, it) }.toTypedArray())
        waitFor { list.adapter?.itemCount == 3 }
        val adapter = list.adapter as PlayListAdapter
        // One holder made outside layout is rebound to three playlists in turn, as a recycled cell
        // would be.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        // The position is found by matching each entry's playList field.
        fun bindTo(name: String) = adapter.bindViewHolder(holder, adapter.playList.indexOfFirst { it.playList == name })
        bindTo("Road") // one video: the second thumbnail and the lower row are hidden
        bindTo("Fav")
        // Rebinding from a one-video playlist to a two-video one must show the second thumbnail
        // again.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.thumbnail_two).visibility)
        bindTo("Big")
        // Big's four videos must show the lower row that Road's binding hid.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.flow_two).visibility)
    }

    @Test
    fun leavingTheTabSoonAfterARefreshOrAMessageIsSafe() {
        // Road's sheet adds c.mp4 to Fav, which leaves a message on screen and its hide timer
        // pending.
        open()
        row("Road").findViewById<View>(R.id.more).performClick()
        sheetList().row(1).performClick() // add to playlist
        later(300)
        settle()
        (0 until 2).map { sheetList().row(it) }.first { it.findViewById<TextView>(R.id.playList).text == "Fav" }.performClick()
        waitFor { tab.findViewById<TextView>(R.id.messageText).text.isNotEmpty() } // hidden 2500 ms later
        shadowOf(main).clickMenuItem(R.id.refresh) // the spinner stops 800 ms later
        // Switching tabs removes the playlist view while the message and spinner timers are still
        // queued.
        main.findViewById<BottomNavigationView>(R.id.mNavigationView).selectedItemId = R.id.navigation_video
        settle()
        // 3000 ms passes both the 2500 ms hide and the 800 ms spinner stop after the view is gone;
        // the test passes if those posts run without an exception.
        later(3000)
        // Fav's a and b plus Road's c.
        assertEquals(3, db.playlistDao().getAllPlayList("Fav").size)
    }
}
