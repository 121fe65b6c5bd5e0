/*
 * Drives MainActivity under Robolectric while it shows the flat all-videos list, and checks what
 * the user sees and what the screen starts. The tests cover sort and grid choices from the view
 * sheet, search filtering, refresh, the empty message, playback intents, multi-select and per-row
 * options, deletion behind its confirmation dialog, and the last-watched play button. Most tests
 * call open() first, which builds a Movies folder, starts the activity and waits until the adapter
 * holds every file. Assertions read row titles off the RecyclerView, the next intent the app
 * started, the preferences and the database rows, and deletion tests also check the files on disk
 * after answering the dialog.
 */
package com.zenvito.mplayer.activity.video

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ferfalk.simplesearchview.SimpleSearchView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.HomeScreen
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.video.VideoAdapter
import com.zenvito.mplayer.database.RefusingMediaStore
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Issue 9: the all-videos list, as MainActivity shows it with the FOLDER preference on VIDEOS. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class VideoFragmentTest : AppScreenTest() {

    /**
     * The activity under test; each test starts a fresh one, through open() or directly with
     * start().
     */
    private lateinit var main: MainActivity
    /**
     * The Movies folder open() created; tests add files to it and build expected paths from it.
     */
    private lateinit var dir: File
    /**
     * A getter, so every read looks the RecyclerView up again in the current activity instead of
     * keeping one view reference.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Runs before every test so MainActivity opens on the videos list rather than folders; the
     * folder-menu test later expects this preference to become FOLDER.
     */
    @Before
    fun flatList() = MyPref.set(MyPref.Key.FOLDER, MyPref.Key.VIDEOS.name)

    /** Movies holds a.mp4 (10 bytes), b.mp4 (20) and c.mp4 (30). */
    private fun open(vararg names: String = arrayOf("a.mp4", "b.mp4", "c.mp4")) {
        // With no arguments the folder gets a.mp4, b.mp4 and c.mp4, whose differing sizes let the
        // size-sort tests tell them apart.
        dir = mediaFolder("Movies", *names)
        main = start(MainActivity::class.java)
        // Waiting until itemCount equals the number of files means the scan has finished before
        // any row is read; a test that wants an empty folder cannot use this and starts the
        // activity itself.
        waitFor { list.adapter?.itemCount == names.size }
        settle()
    }

    /**
     * Reads each row's title in adapter order; titles show without the extension, so a.mp4 reads
     * "a".
     */
    private fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.videoTitle).text.toString() }

    /**
     * The text where the screen reports failures and the missing-history note.
     */
    private fun message() = main.findViewById<TextView>(R.id.messageText).text.toString()

    /**
     * Each call takes one started intent off the shadow application's queue, so two calls read two
     * separate starts.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Opens a row's more menu and taps the entry at the given index in the sheet's list; the tests
     * use 0 to continue in the player, 1 to play from the start, 4 to delete and 5 for info.
     */
    private fun option(row: Int, option: Int) {
        list.row(row).findViewById<View>(R.id.moreItems).performClick()
        sheetList().row(option).performClick()
        settle()
    }

    /**
     * Sizes are 10, 20 and 30 bytes, so a size sort puts them largest first: c (30), b (20), a
     * (10).
     */
    @Test
    fun viewSheetShowsTheListAsAGridSortedBySizeAtOnce() {
        open()
        assertEquals(listOf("a", "b", "c"), names())
        shadowOf(main).clickMenuItem(R.id.action_view)
        sheet().findViewById<View>(R.id.gridView).touch()
        sheet().findViewById<View>(R.id.sortBySize).touch()
        sheet().findViewById<View>(R.id.save).performClick()
        // The new order only appears once the saved sort has reloaded the list, so the test waits
        // before asserting.
        waitFor { names() == listOf("c", "b", "a") }
        assertEquals(listOf("c", "b", "a"), names())
        // A span count above one shows the layout manager really became a grid, not only that the
        // preference changed.
        assertTrue((list.layoutManager as GridLayoutManager).spanCount > 1)
        assertEquals(MyPref.Value.GRID.name, MyPref.get(MyPref.Key.LISTGRID, ""))
        assertEquals(MyPref.Value.SIZE.name, MyPref.get(MyPref.Key.SORT, ""))
    }

    /**
     * At xxhdpi the density is 3, so with the default font scale 12sp should be 36 pixels; a label
     * sized in dp or raw pixels would fail the 0.01 tolerance.
     */
    @Test
    @Config(qualifiers = "+xxhdpi")
    fun theViewSheetsLabelsShowTheirTextSizeOnADenseScreen() {
        open()
        shadowOf(main).clickMenuItem(R.id.action_view)
        val label = sheet().findViewById<View>(R.id.sortBySize).findViewById<TextView>(R.id.textView)
        val twelveSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, main.resources.displayMetrics)
        assertEquals(twelveSp, label.textSize, 0.01f)
    }

    @Test
    fun searchFiltersByNameAndRefreshFindsNewVideos() {
        open()
        // The new 5-byte file only shows after the refresh menu item, so the count going from 3 to
        // 4 proves refresh rescans.
        File(dir, "d.mp4").writeBytes(ByteArray(5))
        shadowOf(main).clickMenuItem(R.id.refresh)
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)

        // Typing an upper-case "B" still leaves b, so the filter ignores case; the search view
        // reports text changes even though the bar was never opened.
        main.findViewById<SimpleSearchView>(R.id.searchView).searchEditText.setText("B")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("b"), names())
    }

    @Test
    fun anEmptyLibraryShowsItsMessage() {
        // An empty folder is made directly, because open() would wait on an item count rather than
        // on the message.
        mediaFolder("Movies")
        main = start(MainActivity::class.java)
        waitFor { main.findViewById<View>(R.id.noVideo).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noVideo).visibility)
        assertEquals(main.getString(R.string.no_video_available), main.findViewById<TextView>(R.id.noVideo).text.toString())
    }

    /**
     * Tapping a row hands the player the list as currently shown, in that order, with the tapped
     * row's position.
     */
    @Test
    fun aTapPlaysTheListAsShownFromTheTappedVideo() {
        // Set before open() so the very first load is already sorted c, b, a.
        MyPref.set(MyPref.Key.SORT, MyPref.Value.SIZE.name)
        open()
        assertEquals(listOf("c", "b", "a"), names())
        list.row(0).findViewById<View>(R.id.parentLayout).performClick()
        val play = next()
        assertEquals(listOf("c.mp4", "b.mp4", "a.mp4").map { File(dir, it).path }, play.paths)
        assertEquals(0, play.getIntExtra("position", -1))

        // While filtered, the playlist sent to the player holds only the one visible video, not
        // the whole library.
        main.findViewById<SimpleSearchView>(R.id.searchView).searchEditText.setText("a")
        waitFor { list.adapter!!.itemCount == 1 }
        list.row(0).findViewById<View>(R.id.parentLayout).performClick()
        assertEquals(listOf(File(dir, "a.mp4").path), next().paths)
    }

    @Test
    fun multiSelectPlaysAndDeletesAfterConfirmingAndCancelKeepsTheFiles() {
        open()
        // A long press starts selection with row 0; the plain click on row 1 then adds it instead
        // of playing it.
        list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        list.row(1).findViewById<View>(R.id.parentLayout).performClick()
        (main.supportFragmentManager.findFragmentById(R.id.fragment) as VideoFragment)
            .mActionMode!!.menu.performIdentifierAction(R.id.action_play, 0)
        assertEquals(listOf("a.mp4", "b.mp4").map { File(dir, it).path }, next().paths)

        // Selects rows 0 and 1 again on every call and answers the DELETE_VIDEO dialog with the
        // given button.
        fun deleteFirstTwo(button: Int) {
            list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
            list.row(1).findViewById<View>(R.id.parentLayout).performClick()
            (main.supportFragmentManager.findFragmentById(R.id.fragment) as VideoFragment)
                .mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
            settle()
            main.answer("DELETE_VIDEO", button)
        }
        // Cancelling must leave both files on disk.
        deleteFirstTwo(AlertDialog.BUTTON_NEGATIVE)
        settle()
        assertTrue(File(dir, "a.mp4").exists() && File(dir, "b.mp4").exists())

        // Confirming removes both files and leaves the list with c alone.
        deleteFirstTwo(AlertDialog.BUTTON_POSITIVE)
        waitFor { list.adapter!!.itemCount == 1 }
        assertFalse(File(dir, "a.mp4").exists() || File(dir, "b.mp4").exists())
        assertEquals(listOf("c"), names())
    }

    @Test
    fun propertiesContinueFromStartInfoAndDeleteAfterConfirming() {
        open()
        // Giving every video a saved position of 5000 lets the test tell "continue" from "play
        // from start".
        db.videoDao().getAllVideo().forEach { db.videoDao().updateDuration(5000, it.videoId) }
        // Option 0 opens VideoPlayer and keeps all three saved positions at 5000.
        option(0, 0)
        assertEquals(VideoPlayer::class.java.name, next().component!!.className)
        assertEquals(3, db.videoDao().getAllVideo().count { it.lastDuration == 5000L }) // continue keeps it
        // Option 1 plays a.mp4 alone and resets its saved position to 0.
        option(0, 1)
        assertEquals(listOf(File(dir, "a.mp4").path), next().paths)
        assertEquals(0L, db.videoDao().getAllVideo().first { it.path == File(dir, "a.mp4").path }.lastDuration)

        option(1, 5)
        assertTrue(main.supportFragmentManager.findFragmentByTag("VIDEO_INFO") != null)

        // Option 4 only asks; the file stays until the dialog is answered under the tag
        // "DELETE_VIDOE", after which b goes and a stays.
        option(1, 4)
        assertTrue(File(dir, "b.mp4").exists()) // asks first
        main.answer("DELETE_VIDOE")
        waitFor { list.adapter!!.itemCount == 2 }
        assertFalse(File(dir, "b.mp4").exists())
        assertTrue(File(dir, "a.mp4").exists())
    }

    @Test
    fun aDeleteTheMediaStoreRefusesKeepsTheVideoAndSaysItFailed() {
        open()
        // Registered under the media authority after the list has loaded, so only the later delete
        // meets the refusing provider.
        Robolectric.buildContentProvider(RefusingMediaStore::class.java).create("media")
        option(1, 4)
        main.answer("DELETE_VIDOE")
        waitFor { message().isNotEmpty() }
        assertEquals(main.getString(R.string.selected_video_failed_delete), message())
        // The refused delete must leave all three rows in the database, besides showing the
        // failure text.
        assertEquals(3, db.videoDao().getAllVideo().size)
    }

    @Test
    fun menuSwitchesToFoldersOpensHomeSettingsAndPlayPlaysTheLastWatched() {
        open()
        // With no history yet the play button only shows the no-history message and starts
        // nothing.
        main.findViewById<View>(R.id.play_btn).performClick()
        assertEquals(main.getString(R.string.no_history_available), message())
        db.watched(File(dir, "c.mp4"), 1000)
        // Of the two watched videos the button picks the one recorded with the larger value, 2000,
        // so a plays, not c.
        db.watched(File(dir, "a.mp4"), 2000) // watched last
        main.findViewById<View>(R.id.play_btn).performClick()
        assertEquals(listOf(File(dir, "a.mp4").path), next().paths)

        // The home-settings item starts HomeScreen with the extra type "video".
        shadowOf(main).clickMenuItem(R.id.home_settings)
        val home = next()
        assertEquals(HomeScreen::class.java.name, home.component!!.className)
        assertEquals("video", home.getStringExtra("type"))

        // The folder item swaps in FolderFragment and stores FOLDER, undoing the @Before setting.
        shadowOf(main).clickMenuItem(R.id.folder)
        settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment) is FolderFragment)
        assertEquals(MyPref.Key.FOLDER.name, MyPref.get(MyPref.Key.FOLDER, ""))
    }

    @Test
    fun multiSelectDeletesOnlyTheVideosSelectedNowAfterAnUnusedPlaylistSheet() {
        open()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragment) as VideoFragment
        list.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        // The playlist sheet is opened from the action mode for row 0, then cancelled without
        // being used.
        fragment.mActionMode!!.menu.performIdentifierAction(R.id.action_playlist, 0)
        sheet().cancel() // back: the playlist sheet closes unused
        settle()

        // A new selection holds only b; deleting it must not also take a, which was selected in
        // the earlier, abandoned action mode.
        list.row(1).findViewById<View>(R.id.parentLayout).performLongClick()
        fragment.mActionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        settle()
        main.answer("DELETE_VIDEO")
        waitFor { !File(dir, "b.mp4").exists() }
        settle()
        assertTrue(File(dir, "a.mp4").exists()) // selected before, but not this time
    }

    @Test
    fun aRowShowsSizeAndResolutionOnceItsVideoHasThem() {
        open()
        // Details stay hidden while the video has no resolution yet.
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.videoDetails).visibility) // no resolution yet
        val a = db.videoDao().getAllVideo().first { it.path == File(dir, "a.mp4").path }
        // Deleting and reinserting in one transaction replaces the row in a single commit, so the
        // list observes the new resolution without a moment where a is missing.
        db.runInTransaction { // as a rescan stores the file's new details
            db.videoDao().deleteVideo(a.videoId)
            db.videoDao().insertVideo(a.copy(resolution = "1280x720"))
        }
        // Waits on the adapter's own data before checking the row's visibility.
        waitFor { (list.adapter as VideoAdapter).vList[0].resolution != null }
        settle()
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.videoDetails).visibility)
    }

    /**
     * Deleting b from the filtered list must also remove it from the full list that closing the
     * search brings back.
     */
    @Test
    fun aVideoDeletedWhileSearchingStaysGoneWhenTheSearchCloses() {
        open()
        val search = main.findViewById<SimpleSearchView>(R.id.searchView)
        search.showSearch()
        search.searchEditText.setText("b")
        waitFor { list.adapter!!.itemCount == 1 }
        option(0, 4)
        main.answer("DELETE_VIDOE")
        waitFor { db.videoDao().getAllVideo().size == 2 }
        settle()
        // Closing clears the search text without query callbacks, so the list shown afterwards
        // must already lack the deleted video.
        search.closeSearch()
        settle()
        assertEquals(listOf("a", "c"), names())
    }
}
