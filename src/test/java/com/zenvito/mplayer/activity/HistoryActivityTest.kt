/*
 * Checks the history screen against two rows written straight into Room before it opens: their
 * order, the player intent a row tap sends, search by name and the remove option of a row's sheet.
 * Each test opens its own screen through open(), which waits 300 ms so the list is filled before
 * rows are read.
 */
package com.zenvito.mplayer.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 10, History: the full list (started with no extras), tap to play, search and "more". */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest : AppScreenTest() {

    private fun open(): HistoryActivity {
        db.historyDao().insert(History("/v/alpha.mp4", "alpha.mp4", 10, 60_000, 30_000, 1, 1000))
        db.historyDao().insert(History("/v/beta.mp4", "beta.mp4", 20, 60_000, 0, 1, 2000))
        return start(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java)).also { settle() }
    }

    private val HistoryActivity.list get() = find<RecyclerView>(R.id.mRecyclerView)

    /**
     * row() lays the list out on demand, so every adapter position has a view; titles show the
     * name without its extension, as beta for beta.mp4.
     */
    private fun HistoryActivity.titles() =
        (0 until list.adapter!!.itemCount).map { list.row(it).find<TextView>(R.id.videoTitle).text.toString() }

    @Test
    fun listsTheHistoryNewestFirstAndATapPlaysFromThatRow() {
        val activity = open()
        assertEquals(activity.getString(R.string.history), activity.find<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("beta", "alpha"), activity.titles())
        activity.list.row(1).find<View>(R.id.parentLayout).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayer::class.java.name, intent.component!!.className)
        // The player gets every path in the order shown plus the tapped row's index, 1 for alpha,
        // not just the tapped path.
        assertEquals(listOf("/v/beta.mp4", "/v/alpha.mp4"),
            intent.getParcelableArrayListExtra<VideoPaths>("paths")!!.map { it.path })
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    @Test
    fun searchFiltersByName() {
        val activity = open()
        val search = activity.find<Toolbar>(R.id.toolbar).menu.getItem(0).actionView as SearchView
        // An upper-case ALP still matches alpha, so the filter ignores case; submit false filters
        // without a submit.
        search.setQuery("ALP", false)
        settle()
        assertEquals(listOf("alpha"), activity.titles())
    }

    @Test
    fun moreRemovesTheRowFromHistory() {
        val activity = open()
        activity.list.row(0).find<View>(R.id.moreItems).performClick()
        // Option 2 of the sheet removes row 0, the newest row (beta), from both Room and the list.
        activity.prDialog.find<RecyclerView>(R.id.recycler_view).row(2).performClick()
        settle()
        assertEquals(listOf("/v/alpha.mp4"), db.historyDao().getAll().map { it.path })
        assertEquals(listOf("alpha"), activity.titles())
    }
}
