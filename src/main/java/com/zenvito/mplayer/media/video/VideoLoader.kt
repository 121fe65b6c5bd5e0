/*
 * Scans the device's MediaStore video table on a background thread, mirrors it into the app
 * database, then reports success on the main thread. loadDeviceVideos queues a VideoLoadRunnable
 * on a lazily made single-thread executor. abortLoadVideos shuts that executor down and clears it,
 * so a later call makes a new one. For each cursor row the runnable prunes stored rows whose files
 * are gone, works out whether the video is still new, and replaces or inserts its database row.
 */
package com.zenvito.mplayer.media.video

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.resources.preference.MyPref
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoLoader(private val context: Context) {

    companion object {
        private const val TAG = "VideoLoader"
    }

    private var executorService: ExecutorService? = null

    fun loadDeviceVideos(listener: VideoLoadListener) {
        val executorService = getExecutorService()
        executorService.execute(VideoLoadRunnable(listener, context))
    }

    /**
     * shutdown does not stop a scan already running; it only rejects further tasks on this
     * executor.
     */
    fun abortLoadVideos() {
        executorService?.also {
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

    private class VideoLoadRunnable(private val listener: VideoLoadListener, private val context: Context) : Runnable {
        private var db: MyDatabase?
        private val handler: Handler
        /**
         * These are the columns read for each row; each is fetched by getColumnIndexOrThrow, so a
         * missing column aborts the whole scan into the catch.
         */
        val projection: Array<String>
        private var loaded: Boolean = false

        init {
            // Preferences are set up before run reads NEW_TAG_TIME.
            MyPref.init(context)
        }

        init {
            db = MyDatabase.getInstance(context)
            handler = Handler(Looper.getMainLooper())
            projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.DATE_ADDED
            )
        }

        override fun run() {
            var cursor: Cursor? = null
            try {
                // Without the storage permission (Android 9 and lower) the query itself throws.
                cursor = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null,
                    null,
                    null
                )
                cursor!!.moveToFirst()
                do {
                    val id = cursor.getInt(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    ).toLong()

                    val album = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                    )
                    val name = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    )
                    val path = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    )
                    val duration = cursor.getLong(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                    )
                    val size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                    )
                    val resolution = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
                    )
                    // DATE_ADDED is in seconds since the epoch, hence the multiply by 1000 below.
                    val dateAdded = cursor.getLong(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                    )
                    // Drop stored entries whose file no longer exists on disk
                    val videos = db!!.videoDao().getAllVideo()
                    // This runs inside the row loop, so it repeats for every MediaStore row; each
                    // stored i.path must be non-null or the !! throws into the catch.
                    for (i in videos) {
                        val file = File(i.path!!)
                        if (!file.exists()) {
                            db!!.videoDao().deleteVideoByPath(i.path)
                        }
                    }


                    // A video counts as new until NEW_TAG_TIME days after it was added
                    val lastAddedTime = dateAdded * 1000
                    val c = Calendar.getInstance()
                    c.time = Date(lastAddedTime)
                    c.add(Calendar.DATE, MyPref.get(MyPref.Key.NEW_TAG_TIME, 3))
                    // With the default 3 days, a video added on day 0 gives day 3, so it is new
                    // when checked on day 2 and not on day 4; the comparison also counts the exact
                    // instant as new.
                    val isNew = c.time >= Date(System.currentTimeMillis())

                    // exists matches on id, name, path, duration and size together, so a row is
                    // rewritten only when one of these differs or the id is not stored.
                    if (!db!!.videoDao().exists(id, name, path, duration, size)) {

                        // The old row for this id is removed first, so an id whose size or name
                        // changed is replaced, with isNew recomputed, rather than added beside the
                        // old row.
                        if (db!!.videoDao().existsVideo(id)) {
                            db!!.videoDao().deleteVideo(id)
                        }

                        db!!.videoDao().insertVideo(
                            Videos(
                                id,
                                name,
                                album,
                                path,
                                duration,
                                size,
                                resolution,
                                dateAdded,
                                0L,
                                false,
                                isNew,
                                1
                            )
                        )
                    }

                } while (cursor.moveToNext())
                cursor.close()
                // Set only after the last row; any exception leaves it false, yet the result is
                // still posted.
                loaded = true
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, Unit.toString())
                // Closes the cursor on failure, since the close above was skipped.
                cursor?.close()
            }

            // The listener runs on the main thread with the outcome.
            handler.post {
                run {
                    listener.onVideoLoaded(loaded)
                }
            }
        }
    }
}
