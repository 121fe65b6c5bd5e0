/*
 * Exercises the folders tab that MainActivity shows first. It covers folder rows with counts,
 * stable ids, refresh and search, the empty message, the recently-added and history strips, the
 * play-last-watched button, the folder sheet, multi-select, the overflow menu, and leaving the tab
 * while delayed posts or a selection are pending. Tests lay out folders on disk, then open starts
 * MainActivity and waits for the expected folder count. Deletes are confirmed through answer,
 * which clicks the positive button of the dialog fragment under a tag.
 */
package com.zenvito.mplayer.activity.video

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.HistoryActivity
import com.zenvito.mplayer.activity.HomeScreen
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.NewAddedActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 8, jobs 1-7: the folders home as MainActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class FolderFragmentTest : AppScreenTest() {

    private lateinit var main: MainActivity
    /**
     * The cast throws ClassCastException once another fragment replaces the folders tab, so read
     * it only while that tab is shown.
     */
    private val fragment get() = main.supportFragmentManager.findFragmentById(R.id.fragment) as FolderFragment
    private val folders get() = main.findViewById<RecyclerView>(R.id.mRecyclerView)

    /** Opens the app's main screen (the folders tab) and waits for its n folders. */
    private fun open(n: Int) {
        main = start(MainActivity::class.java)
        // Waits until the adapter reports exactly n folders.
        waitFor { folders.adapter?.itemCount == n }
        settle()
    }

    /**
     * first throws if no row carries the name.
     */
    private fun folder(name: String): View = (0 until folders.adapter!!.itemCount).map { folders.row(it) }
        .first { it.findViewById<TextView>(R.id.folderName).text == name }

    private fun message() = main.findViewById<TextView>(R.id.messageText).text.toString()

    @Test
    fun listsFoldersWithCountsAndSearchAndRefreshThem() {
        // Both folders hold two videos, so the id check below compares rows with equal counts.
        val movies = mediaFolder("Movies", "a.mp4", "b.mp4")
        mediaFolder("Camera", "c.mp4", "d.mp4")
        open(2)
        assertEquals("2", folder("Movies").findViewById<TextView>(R.id.videoCount).text.toString())
        // Two folders with equal counts keep ids of their own (stable ids are on).
        assertNotEquals(folders.adapter!!.getItemId(0), folders.adapter!!.getItemId(1))

        // A file written straight to disk shows up only after the refresh rescans.
        File(movies, "e.mp4").writeBytes(ByteArray(5))
        shadowOf(main).clickMenuItem(R.id.refresh)
        waitFor { folder("Movies").findViewById<TextView>(R.id.videoCount).text == "3" }
        assertEquals("3", folder("Movies").findViewById<TextView>(R.id.videoCount).text.toString())

        // "cam" matches Camera only, and only if case is ignored.
        main.findViewById<SimpleSearchView>(R.id.searchView).searchEditText.setText("cam")
        waitFor { folders.adapter!!.itemCount == 1 }
        assertEquals("Camera", folders.row(0).findViewById<TextView>(R.id.folderName).text.toString())
    }

    @Test
    fun anEmptyLibraryShowsItsMessage() {
        mediaFolder("Movies")
        main = start(MainActivity::class.java)
        // No folder row appears here, so the test waits a fixed time instead of waiting for a
        // count.
        settle(1000)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noVideo).visibility)
        assertEquals(View.GONE, folders.visibility)
    }

    @Test
    fun recentlyAddedTilePlaysAndTheLastTileOpensTheFullList() {
        // Eleven videos are one more than the ten tiles the strip is expected to show.
        mediaFolder("Movies", *Array(11) { "v$it.mp4" })
        open(1)
        val strip = main.findViewById<RecyclerView>(R.id.newAddedRecyclerView)
        waitFor { strip.adapter!!.itemCount == 10 }
        // rowAt first lays the strip out 20000 px wide, so a holder exists even for the tenth
        // tile.
        strip.rowAt(0).findViewById<View>(R.id.parentLayout).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayer::class.java.name, play.component!!.className)
        // A recently-added tile starts the player with its one video.
        assertEquals(1, play.paths.size)

        // The tenth tile opens the full list instead of playing.
        strip.rowAt(9).findViewById<View>(R.id.parentLayout).performClick()
        assertEquals(NewAddedActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyTilePlaysAndClearAsksFirstAndCanHideTheStrip() {
        val dir = mediaFolder("Movies", *Array(10) { "v$it.mp4" })
        // The history strip shows only while this preference is on; the clear below turns it off.
        MyPref.set(MyPref.Key.HISTORY_ADD, true)
        (0 until 10).forEach { db.watched(File(dir, "v$it.mp4"), 1000L + it) }
        open(1)
        val strip = main.findViewById<RecyclerView>(R.id.historyRecyclerView)
        waitFor { strip.adapter!!.itemCount == 10 }
        strip.rowAt(0).findViewById<View>(R.id.parentLayout).performClick()
        // The first tile is the newest play, v9.
        assertEquals(listOf(File(dir, "v9.mp4").path), shadowOf(app).nextStartedActivity.paths)
        strip.rowAt(9).findViewById<View>(R.id.parentLayout).performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.hisDelete).performClick()
        settle()
        // Clearing waits for the confirmation, so all ten rows remain.
        assertEquals(10, db.historyDao().getAll().size)
        sheet().findViewById<CheckBox>(R.id.check).isChecked = true // "don't show on home"
        // Confirming with the box ticked empties the history, turns the preference off and hides
        // the strip's group.
        main.answer("SETTING_CONFIRM")
        settle()
        assertTrue(db.historyDao().getAll().isEmpty())
        assertFalse(MyPref.get(MyPref.Key.HISTORY_ADD, true))
        assertEquals(View.GONE, main.findViewById<View>(R.id.historyGroup).visibility)
    }

    @Test
    fun playLastWatchedPlaysTheNewestHistoryOrSaysThereIsNone() {
        val dir = mediaFolder("Movies", "a.mp4", "b.mp4")
        open(1)
        main.findViewById<View>(R.id.play_btn).performClick()
        assertEquals(main.getString(R.string.no_history_available), message())
        // With no history, no activity is started.
        assertNull(shadowOf(app).nextStartedActivity)

        db.watched(File(dir, "a.mp4"), 1000)
        db.watched(File(dir, "b.mp4"), 2000) // watched last
        main.findViewById<View>(R.id.play_btn).performClick()
        // b, added at 2000, is newer than a at 1000, so it is played.
        assertEquals(listOf(File(dir, "b.mp4").path), shadowOf(app).nextStartedActivity.paths)
    }

    @Test
    fun folderSheetPlaysAllSharesShowsPropertiesAndDeletesAfterConfirming() {
        val movies = mediaFolder("Movies", "a.mp4", "b.mp4")
        mediaFolder("Camera", "c.mp4")
        open(2)
        // Opens the Movies sheet and taps option i. In this test, 0 plays all, 2 shares, 4 shows
        // properties and 3 deletes.
        fun option(i: Int) {
            folder("Movies").findViewById<View>(R.id.moreItems).performClick()
            sheetList().row(i).performClick()
            settle()
        }
        option(0)
        assertEquals(2, shadowOf(app).nextStartedActivity.paths.size)
        option(2)
        // Only checks that some activity was started for the share.
        assertTrue(shadowOf(app).nextStartedActivity != null)
        option(4)
        assertTrue(main.supportFragmentManager.findFragmentByTag("FOLDER_INFO") != null)

        option(3)
        assertTrue(File(movies, "a.mp4").exists()) // asks first
        // Confirms the delete, which removes both files and the Movies row.
        main.answer("Delete Dialog")
        waitFor { folders.adapter!!.itemCount == 1 }
        assertFalse(File(movies, "a.mp4").exists() || File(movies, "b.mp4").exists())
        assertEquals("Camera", folders.row(0).findViewById<TextView>(R.id.folderName).text.toString())
    }

    @Test
    fun multiSelectPlaysAndDeletesOnlyTheFoldersSelectedNow() {
        val a = mediaFolder("A", "a.mp4")
        val b = mediaFolder("B", "b.mp4")
        open(2)
        // A long press starts the action mode with A selected, and the plain tap then adds B.
        folder("A").findViewById<View>(R.id.parentLayout).performLongClick()
        folder("B").findViewById<View>(R.id.parentLayout).performClick()
        fragment.mActionMode!!.menu.performIdentifierAction(R.id.action_play, 0)
        assertEquals(2, shadowOf(app).nextStartedActivity.paths.size)

        // A is picked, then dropped by leaving the mode; only B is picked the next time.
        folder("A").findViewById<View>(R.id.parentLayout).performLongClick()
        // Finishing the mode must drop A from the selection.
        fragment.mActionMode!!.finish()
        folder("B").findViewById<View>(R.id.parentLayout).performLongClick()
        // Only B is selected now, so only b.mp4 may be deleted.
        fragment.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        settle()
        assertTrue(File(b, "b.mp4").exists()) // asks first
        main.answer("DELETE_FOLDER_VIDEO")
        waitFor { folders.adapter!!.itemCount == 1 }
        assertFalse(File(b, "b.mp4").exists())
        assertTrue(File(a, "a.mp4").exists())
    }

    @Test
    fun menuOpensHomeSettingsAndSwitchesToTheFlatList() {
        mediaFolder("Movies", "a.mp4")
        open(1)
        shadowOf(main).clickMenuItem(R.id.home_settings)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeScreen::class.java.name, home.component!!.className)
        // The home settings screen gets type "folder".
        assertEquals("folder", home.getStringExtra("type"))

        // The file item switches to the flat video list and stores that choice.
        shadowOf(main).clickMenuItem(R.id.file)
        settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment) is VideoFragment)
        assertEquals(MyPref.Key.VIDEOS.name, MyPref.get(MyPref.Key.FOLDER, ""))
    }

    @Test
    fun leavingRightAfterARefreshOrAMessageDoesNotCrash() {
        mediaFolder("Movies", "a.mp4")
        open(1)
        main.findViewById<View>(R.id.play_btn).performClick() // no history: a message, hidden 2.5 s later
        shadowOf(main).clickMenuItem(R.id.refresh) // the spinner is forced off 1.2 s later
        shadowOf(main).clickMenuItem(R.id.file)
        settle()
        // 3000 ms passes the 2.5 s and 1.2 s delays after the folders tab has gone; the test
        // passes if those posts run without an exception.
        later(3000)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment) is VideoFragment)
    }

    @Test
    fun leavingWhileFoldersAreSelectedDoesNotCrash() {
        mediaFolder("Movies", "a.mp4")
        open(1)
        folder("Movies").findViewById<View>(R.id.parentLayout).performLongClick()
        // Leaves the tab while the action mode is still open.
        main.findViewById<BottomNavigationView>(R.id.mNavigationView).selectedItemId = R.id.navigation_me
        settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment) !is FolderFragment)
    }

    @Test
    fun aFolderShowsEveryPreviewOnceItHoldsThreeVideos() {
        val movies = mediaFolder("Movies", "a.mp4")
        open(1)
        // With one video, the lower preview row is hidden.
        assertEquals(View.GONE, folder("Movies").findViewById<View>(R.id.flow_two).visibility)
        File(movies, "b.mp4").writeBytes(ByteArray(5))
        File(movies, "c.mp4").writeBytes(ByteArray(5))
        shadowOf(main).clickMenuItem(R.id.refresh)
        waitFor { folder("Movies").findViewById<TextView>(R.id.videoCount).text == "3" }
        // After the refresh finds three videos, the lower row and the second thumbnail are both
        // shown.
        assertEquals(View.VISIBLE, folder("Movies").findViewById<View>(R.id.flow_two).visibility)
        assertEquals(View.VISIBLE, folder("Movies").findViewById<View>(R.id.thumbnail_two).visibility)
    }

    @Test
    fun aFolderDeletedWhileSearchingStaysGoneWhenTheSearchCloses() {
        mediaFolder("Movies", "a.mp4")
        mediaFolder("Camera", "c.mp4")
        open(2)
        val search = main.findViewById<SimpleSearchView>(R.id.searchView)
        search.showSearch()
        // "mov" filters the list down to Movies.
        search.searchEditText.setText("mov")
        waitFor { folders.adapter!!.itemCount == 1 }
        folder("Movies").findViewById<View>(R.id.moreItems).performClick()
        // Row 3 of the folder sheet is delete, as in the sheet test above.
        sheetList().row(3).performClick()
        settle()
        main.answer("Delete Dialog")
        // Waits for the video DAO to hold only Camera's c.mp4.
        waitFor { db.videoDao().getAllVideo().size == 1 }
        settle()
        // Closing the search rebuilds the full list, which must not bring the deleted Movies back.
        search.closeSearch()
        settle()
        assertEquals(listOf("Camera"), (0 until folders.adapter!!.itemCount).map { folders.row(it).findViewById<TextView>(R.id.folderName).text.toString() })
    }
}
