/*
 * Drives the app's start path under Robolectric: the launcher intent opens WelcomeActivity, whose
 * slides and storage-permission request lead to StartActivity, which scans the media folder into
 * Room and opens MainActivity, whose bottom navigation swaps fragments. Each test builds its own
 * activities and reads started screens off the shadow application's queue, so each intent must be
 * taken off the queue before the next screen's intent is checked. The first-launch flag is read
 * straight from Session's preference file, and the base class gives each test an empty database
 * and fresh MyPref.
 */
package com.zenvito.mplayer

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.me.FragmentMe
import com.zenvito.mplayer.activity.playlist.PlaylistFragment
import com.zenvito.mplayer.activity.video.FolderFragment
import com.zenvito.mplayer.activity.video.VideoFragment
import com.zenvito.resources.preference.MyPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7: application start, onboarding, splash scan and the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest : AppScreenTest() {

    /**
     * The intent the package manager resolves for the app's launcher, so WelcomeActivity starts as
     * it would from the home screen.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Session's own preference file in private mode (0), opened directly so the first-launch flag
     * can be checked without going through Session.
     */
    private fun flag() = app.getSharedPreferences(Session.PREFERENCE_NAME, 0)

    @Test
    fun appStartCreatesAppOpenManagerWhichShowsNoAd() {
        // App's private appOpenManager, read by reflection; its startedActivities counter must be
        // 1 while the welcome screen is started and 0 once it is stopped.
        val manager = App::class.java.getDeclaredField("appOpenManager").apply { isAccessible = true }.get(app)
        val started = manager.javaClass.getDeclaredField("startedActivities").apply { isAccessible = true }
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup()
        // The app came to the foreground, so an ad was asked for; the stand-in has none to show.
        assertEquals(1, started.getInt(manager))
        // Nothing was started: no ad screen, and a first launch without the permission keeps the
        // welcome screen on its slides.
        assertNull(shadowOf(app).nextStartedActivity)
        // Runs the lifecycle down to onStop so the manager sees the activity leave.
        welcome.pause().stop()
        assertEquals(0, started.getInt(manager))
    }

    @Test
    fun onboardingAsksPermissionAndADenialKeepsTheSlides() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        assertEquals(WelcomeActivity::class.java.name, launcher.component!!.className)
        val pager = welcome.find<ViewPager>(R.id.viewPager)
        val next = welcome.find<View>(R.id.buttonNext)
        // Three slides: two Next taps reach index 2, and a third tap on the last slide asks for
        // the permission instead of paging.
        assertEquals(3, pager.adapter!!.count)
        next.performClick()
        next.performClick()
        assertEquals(2, pager.currentItem)
        next.performClick()

        val request = shadowOf(welcome).lastRequestedPermission
        // The permission request shows up as a started activity; taking it off the queue lets the
        // later null check see only the app's own screens.
        shadowOf(app).nextStartedActivity // the system's permission dialog
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The denial is delivered straight to the callback, so no dialog is needed; the pager
        // stays on the last slide.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(2, pager.currentItem)
        // The default is false, so true here means the flag was really written and onboarding is
        // still pending.
        assertTrue(flag().getBoolean(Session.IS_FIRST_TIME_LAUNCH, false))

        // The same request code with a grant opens StartActivity, and the default true in the read
        // proves false was written.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(flag().getBoolean(Session.IS_FIRST_TIME_LAUNCH, true))
    }

    @Test
    fun skipWithPermissionOpensSplashAndLaterLaunchesGoStraightThere() {
        // With the permission already held, Skip goes straight to StartActivity, and a second
        // welcome screen built from the launcher intent starts it during setup with no tap at all.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        assertNull(shadowOf(app).nextStartedActivity)
        welcome.find<View>(R.id.buttonSkip).performClick()
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup()
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashScansTheDeviceVideosIntoRoomThenOpensMain() {
        // Two files of 10 and 20 bytes; started() polls the main looper for up to 10 s until
        // MainActivity is started, and Room is read only after that.
        mediaFolder("Movies", "a.mp4", "b.mp4")
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
        // Compared as a set, so the order of the scan's inserts does not matter.
        assertEquals(setOf("a.mp4", "b.mp4"), db.videoDao().getAllVideo().map { it.videoName }.toSet())
    }

    @Test
    fun onboardingAndSplashCloseOnceTheyHandOverSoBackLeavesTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        mediaFolder("Movies", "a.mp4")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        welcome.find<View>(R.id.buttonSkip).performClick()
        // Both onboarding screens finish when they hand over, so Back from the next screen does
        // not return to them.
        assertTrue(welcome.isFinishing)
        assertTrue(Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get().isFinishing)
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // waitFor returns quietly when its 10 s run out, so the assertion after it is what fails
        // if the splash never finishes.
        waitFor { splash.isFinishing }
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainTabsShowTheirFragmentsInTheNavigationFont() {
        // shown() lets the fragment transactions settle for 300 ms, then needs exactly one visible
        // fragment per tab.
        val main = start(MainActivity::class.java)
        val nav = main.find<BottomNavigationView>(R.id.mNavigationView)
        fun shown(): List<Class<*>> {
            settle()
            return main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        }
        assertEquals(listOf(FolderFragment::class.java), shown())
        nav.selectedItemId = R.id.action_playlist
        assertEquals(listOf(PlaylistFragment::class.java), shown())
        nav.selectedItemId = R.id.navigation_me
        assertEquals(listOf(FragmentMe::class.java), shown())
        // The video tab first showed FolderFragment; setting FOLDER to VIDEOS' name before
        // selecting it again switches that tab to VideoFragment.
        MyPref.set(MyPref.Key.FOLDER, MyPref.Key.VIDEOS.name)
        nav.selectedItemId = R.id.navigation_video
        assertEquals(listOf(VideoFragment::class.java), shown())

        // Every TextView under the navigation view is collected; isNotEmpty keeps all() from
        // passing on an empty list.
        val labels = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v is TextView) labels.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(nav)
        val font = ResourcesCompat.getFont(main, R.font.roboto_medium)
        assertTrue(labels.isNotEmpty() && labels.all { it.typeface == font })
    }
}
