package com.zenvito.mplayer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import host.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.time.Duration

/**
 * The start command: runs the app under Robolectric, its host here.
 *
 *     mvn test -Dtest=StartApp -Dmplayer.media.dir=/path/to/videos [-Dmplayer.taps=buttonSkip]
 *
 * The host serves the media folder through the MediaStore stand-in (an empty folder if none is
 * given) and holds the storage permission. It launches the manifest's launcher activity, follows
 * each activity the app starts, taps the views named in mplayer.taps (ids, in order) on the screen
 * reached, and prints the visible texts of the screen it ends on.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // With no folder given, the run uses a new empty temp folder.
        if (System.getProperty("mplayer.media.dir").isNullOrEmpty())
            System.setProperty("mplayer.media.dir", Files.createTempDirectory("media").toString())
        // Created before the launch, so the app's first query already finds the provider.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Comma-separated id names, such as "buttonNext,buttonSkip"; blank entries are dropped.
        val taps = System.getProperty("mplayer.taps", "").split(",").filter { it.isNotBlank() }.toMutableList()

        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            // The app's background work (the scan, Room's live data) and its delayed posts get
            // about three seconds to finish.
            var steps = 0
            // Up to 300 rounds of 10 ms of looper time plus 10 ms of real time.
            while (shadowOf(app).peekNextStartedActivity() == null && steps++ < 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
            val next = shadowOf(app).nextStartedActivity
            // A started activity is always followed before any tap is made.
            if (next != null) activity = launch(next)
            else if (taps.isNotEmpty())
                // An unknown name resolves to 0, finds no view and fails the run.
                activity.findViewById<View>(activity.resources.getIdentifier(taps.removeAt(0), "id", app.packageName))!!.performClick()
            else break
        }

        println("== " + activity.javaClass.simpleName)
        printTexts(activity.window.decorView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun printTexts(view: View) {
        // Views off the window (a pager's next page) are not visible either.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
