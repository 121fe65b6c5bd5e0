package com.zenvito.mplayer.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.media.video.VideoLoadListener
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the data-layer tests: the database is the app's own MyDatabase.getInstance (the
 * MRPlayer.db file); after each test it is closed and the singleton dropped, so the next test
 * opens a fresh file.
 */
abstract class DbTest {
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use calls getInstance again. After closeDb clears the singleton,
     * the next test's first use gets a new database.
     */
    val db: MyDatabase get() = MyDatabase.getInstance(app)

    @After
    fun closeDb() {
        db.close()
        // The field is static, hence the null receiver.
        MyDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Deleting the file keeps one test's rows out of the next.
        app.deleteDatabase("MRPlayer.db")
    }

    fun video(id: Long, name: String, folder: String, size: Long = 1, duration: Long = 1, added: Long = 1, played: Long = 0) =
        Videos(id, name, folder, "/sdcard/$folder/$name", duration, size, "1x1", added, played, false, false, 1)

    fun playListRow(playList: String, path: String) = PlayList(playList, 1, "a.mp4", path, 1, 1, "1x1", 1, 0, 1)

    /** Runs a loader job (which reports on the main looper) and returns what it reported. */
    fun load(job: (VideoLoadListener) -> Unit): Boolean {
        var result: Boolean? = null
        job(object : VideoLoadListener {
            override fun onVideoLoaded(loaded: Boolean) { result = loaded }
            // A failure leaves result null. waitFor then runs its full 10 s, and result!! throws
            // NullPointerException.
            override fun onFailed(e: Exception?) {}
        })
        waitFor { result != null }
        return result!!
    }

    /** The first value the LiveData delivers (Room computes it on its own executor). */
    fun <T> LiveData<T>.value(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        waitFor { value != null }
        removeObserver(observer)
        return value!!
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs what was posted to the main looper. The sleep gives Room's own executor time to
            // deliver.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
