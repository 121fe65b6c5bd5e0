/*
 * Deletes a list of video files from both the MediaStore and the app's database on a background
 * thread, then reports one success flag on the main thread. deleteVideo lazily makes a
 * single-thread executor and queues a DeleteRunnable, so repeated calls run one after another in
 * call order; abortDelete shuts that executor down and drops it, so the next deleteVideo builds a
 * fresh one.
 */
package com.zenvito.mplayer.media.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.zenvito.mplayer.database.MyDatabase
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoDelete(private val context: Context, private val path: List<String>) {

    /**
     * Null until the first deleteVideo, and null again after abortDelete.
     */
    private var executorService: ExecutorService? = null

    companion object {
        private const val TAG = "Video Delete"
    }

    fun deleteVideo(listener: VideoLoadListener) {
        val executorService = getExecutorService()
        executorService.execute(DeleteRunnable(listener, context, path))
    }

    /**
     * shutdown lets queued and running deletes finish but rejects new ones; clearing the field
     * makes the next call start a new executor.
     */
    fun abortDelete() {
        executorService?.let {
            it.shutdown()
            executorService = null
        }
    }

    private fun getExecutorService(): ExecutorService {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor()
        }
        return executorService as ExecutorService
    }

    private class DeleteRunnable(
        private val listener: VideoLoadListener,
        private val context: Context,
        private val list: List<String>,
    ) :
        Runnable {
        private var db: MyDatabase? = MyDatabase.getInstance(context)
        private val handler = Handler(Looper.getMainLooper())
        private var loaded: Boolean = false


        override fun run() {

            try {
                for (i in list) {
                    // The MediaStore entry goes first, so if its delete throws, the database row
                    // stays with it.
                    context.contentResolver.delete(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        "${MediaStore.Video.Media.DATA}=?",
                        arrayOf(i)
                    )
                    db!!.videoDao().deleteVideoByPath(i)
                }
                // Reached only when every path went through both deletes.
                loaded = true
            } catch (e: IOException) {
                // If the third of five paths throws, the first two are already gone from both
                // stores and the listener still gets false.
                loaded = false
            } catch (e: IndexOutOfBoundsException) {
                loaded = false
            } catch (e: NullPointerException) {
                loaded = false
            } catch (e: SecurityException) {
                // A video another app owns may not be deleted
                loaded = false
            }

            // Posted to the main looper so the listener runs on the UI thread, after success or
            // after one of the caught failures.
            handler.post {
                run {
                    listener.onVideoLoaded(loaded)
                }
            }
        }
    }
}
