/*
 * Opens the main screen, switches its bottom navigation to the Me tab and clicks that tab's rows:
 * the history strip, settings, share, about, the coming-soon item and rate-us. A last test leaves
 * a refresh running while the tab is replaced. Each check reads the intent the click started from
 * the application shadow, or else the latest dialog or toast. Reading the next started activity
 * removes it from the shadow's queue, so each launch is read once, right after its click.
 */
package com.zenvito.mplayer.activity.me

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.HistoryActivity
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.SettingActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 12, the Me tab as the main screen's third tab shows it. */
@RunWith(RobolectricTestRunner::class)
class FragmentMeTest : AppScreenTest() {

    /**
     * Selecting the item only schedules the fragment change and settle runs it; single() fails the
     * test if the tab is missing or present twice.
     */
    private fun open(): FragmentMe {
        val main = start(MainActivity::class.java)
        main.find<BottomNavigationView>(R.id.mNavigationView).selectedItemId = R.id.navigation_me
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<FragmentMe>().single()
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one launch; the
     * !! fails if the intent has no explicit component.
     */
    private fun next(): String = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun historyStripPlaysAndMoreOpensTheHistoryScreen() {
        // The folders tab prunes history rows whose file is gone, so the file exists.
        val path = mediaFolder("Movies", "a.mp4").resolve("a.mp4").path
        db.historyDao().insert(History(path, "a.mp4", 10, 60_000, 30_000, 1, 1000))
        val me = open()
        // The strip may show only after the tab opens, so the test polls until it is visible
        // before clicking a row.
        waitFor { me.v.historyLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, me.v.historyLayout.visibility)
        me.v.historyRecycler.row(0).find<View>(R.id.parentLayout).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayer::class.java.name, play.component!!.className)
        // The player receives its queue as a parcelable list; here it holds only the tapped
        // history file.
        assertEquals(listOf(path), play.getParcelableArrayListExtra<VideoPaths>("paths")!!.map { it.path })
        me.v.more.performClick()
        assertEquals(HistoryActivity::class.java.name, next())
    }

    @Test
    fun settingsShareAboutAndComingSoon() {
        val me = open()
        me.v.settings.performClick()
        assertEquals(SettingActivity::class.java.name, next())
        me.v.share.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))
        me.v.about.performClick()
        assertEquals("Version : 1.0.3", ShadowDialog.getLatestDialog().find<TextView>(R.id.version).text)
        me.v.mp3Converter.performClick()
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateUsOpensTheStoreOrSaysThereIsNone() {
        val me = open()
        me.v.rateUs.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store address ends with the application's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)

        // With activity checking on, an intent that no activity can handle fails to start, which
        // drives the branch that shows the not-installed toast.
        shadowOf(app).checkActivities(true)
        me.v.rateUs.performClick()
        assertEquals("Google play not install", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingTheTabWhileTheRefreshSpinsDoesNotCrash() {
        val me = open()
        val swipe = me.v.swipeLayout
        // The refresh listener is private in SwipeRefreshLayout, so reflection reads the mListener
        // field and calls onRefresh directly, as a pull would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Switching to the video tab removes this fragment while its refresh is still pending.
        me.requireActivity().find<BottomNavigationView>(R.id.mNavigationView).selectedItemId = R.id.navigation_video
        settle()
        assertFalse(me.isAdded)
        // The spinner's 800 ms falls due after the fragment is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
    }
}
