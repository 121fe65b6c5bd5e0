/*
 * Deletes every video under a set of folders from both the device media store and the app
 * database, on a background thread, then reports the outcome on the main thread. deleteFolder
 * queues a DeleteRunnable on a lazily created single-thread executor, so deletes queued together
 * run one after another. abortDelete shuts that executor down, and the next deleteFolder builds a
 * fresh one. The listener gets true only when the whole loop completes.
 */
package com.zenvito.mplayer.media.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.dao.VideoDao
import com.zenvito.mplayer.database.entity.pojo.Path

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The runnable casts bucket to ArrayList, so a caller must pass an ArrayList; any other List type
 * throws there and the listener gets false.
 */
class FolderDelete(private val context: Context, private val bucket: List<String>) {
    private var executorService: ExecutorService? = null

    fun deleteFolder(listener: VideoLoadListener) {
        getExecutorService()!!.execute(DeleteRunnable(listener, context, bucket))
    }

    /**
     * shutdown still lets already queued deletes run to the end; dropping the reference only makes
     * the next deleteFolder start a new executor.
     */
    fun abortDelete() {
        if (executorService != null) {
            executorService!!.shutdown()
            executorService = null
        }
    }

    private fun getExecutorService(): ExecutorService? {
        if (executorService == null) executorService = Executors.newSingleThreadExecutor()
        return executorService
    }

    private class DeleteRunnable(private val listener: VideoLoadListener, private val context: Context, private val bucket: List<String>)
        : Runnable {
        /**
         * The database instance is fetched when the runnable is built, on the caller's thread, not
         * when it runs.
         */
        private var db: MyDatabase? = MyDatabase.getInstance(context)
        private val handler: Handler
        private var loaded = false

        override fun run() {
            try {
                val dao: VideoDao = db!!.videoDao()
                // Removes every video of the given folders from the database and the media store
                for (path: Path in dao.pathByFolder(bucket as ArrayList<String>)) {
                    // Each path is removed from the media store first and then from the app
                    // database, so a refused delete leaves the row in place.
                    context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(path.path))
                    db!!.videoDao().deleteVideoByPath(path.path!!)
                }
                // Set only after every path was deleted without throwing; an exception part-way
                // leaves earlier deletions done and reports false.
                loaded = true
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, Unit.toString())
            }
            // Runs whether or not the loop threw, so the listener is always called exactly once,
            // on the main thread.
            handler.post(object : Runnable {
                override fun run() {
                    listener.onVideoLoaded(loaded)
                }
            })
        }

        init {
            handler = Handler(Looper.getMainLooper())
        }
    }

    companion object {
        private const val TAG = "FolderDelete"
    }

}
