package com.zenvito.mplayer

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.media.video.VideoLoader
import com.zenvito.resources.preference.MyPref
import host.MediaStoreProvider
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Base of the screen tests: the app as the manifest declares it (App, its activities), its own
 * MyDatabase file and MyPref file, both dropped after each test so the next one starts fresh.
 */
abstract class AppScreenTest {
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read gets the instance as it is now, after closeDb has reset it.
     */
    val db: MyDatabase get() = MyDatabase.getInstance(app)

    @get:Rule
    val media = TemporaryFolder()

    @Before
    fun freshPrefs() {
        // MyPref keeps its preferences in a static field; clearing it by reflection lets init set
        // it again for this test.
        MyPref::class.java.getDeclaredField("mSharedPref").apply { isAccessible = true }.set(null, null)
        MyPref.init(app)
    }

    /** The database starts empty, also where a connection of the test before is still open on its file. */
    @Before
    fun emptyDatabase() = db.clearAllTables()

    @After
    fun closeDb() {
        // Closed before the file is deleted, and the field is reset so the next getInstance opens
        // a new database.
        val field = MyDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as MyDatabase?)?.close()
        field.set(null, null)
        // Has to match the file name MyDatabase opens.
        app.deleteDatabase("MRPlayer.db")
    }

    /** Video files in a temp folder, served by the MediaStore stand-in. */
    fun mediaFolder(folder: String, vararg names: String): File {
        val dir = File(media.root, folder).apply { mkdirs() }
        // Each file gets its own size: 10, 20, 30 bytes and so on.
        names.forEachIndexed { i, name -> File(dir, name).writeBytes(ByteArray(10 * (i + 1))) }
        // Set before the provider is created, since the provider reads the folder from this
        // property.
        System.setProperty("mplayer.media.dir", media.root.path)
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        return dir
    }

    /** Scans the media folder into Room, as the splash screen does. */
    fun scan(folder: String, vararg names: String): File {
        val dir = mediaFolder(folder, *names)
        var done = false
        VideoLoader(app).loadDeviceVideos(object : VideoLoadListener {
            // onFailed leaves done false, so a failed scan waits out the full 10 s.
            override fun onVideoLoaded(loaded: Boolean) { done = true }
            override fun onFailed(e: Exception?) {}
        })
        waitFor { done }
        return dir
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity the app started, waiting for background work to start one. */
    fun started(): Intent? {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Lets background work (loaders, Room's live data) finish and its results reach the screen. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        // Always runs the full ms, unlike waitFor, which stops as soon as done() holds.
        while (System.currentTimeMillis() < end) idle()
    }

    fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives background threads time to run between idles.
        Thread.sleep(5)
    }

    fun <V : View> Activity.find(id: Int): V = findViewById<V>(id)!!

    fun <V : View> Dialog.find(id: Int): V = findViewById<V>(id)!!

    fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    /** The row at pos, laid out first if the list has not been laid out yet. */
    fun RecyclerView.row(pos: Int): View {
        // Lays out 1080 × 5000 px, so a row further down than that is still not found and the !!
        // throws.
        if (findViewHolderForAdapterPosition(pos) == null) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 5000)
        }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }
}
