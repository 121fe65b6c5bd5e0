/*
 * Fills and prunes playlists in the app database on a background thread. The three entry points
 * each queue one runnable on the same lazily created single-thread executor, so an insert queued
 * before a refresh finishes before the refresh starts. FolderInsert copies every video of given
 * folders into a named playlist, VideoInsert does the same for given paths, and Refresh removes
 * playlist entries whose path is no longer a known video. Each runnable posts its boolean result
 * to the main thread through VideoLoadListener. abortPlayListLoad shuts the executor down, and any
 * later call creates a new one.
 */
package com.zenvito.mplayer.media.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.PlayList

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PlayListLoader(private val context: Context) {
    private var db: MyDatabase? = MyDatabase.getInstance(context)
    private var executorService: ExecutorService? = null

    fun insertFolder(playList: String?, folders: List<String>, listener: VideoLoadListener) {
        getExecutorService()!!.execute(FolderInsert(playList, folders, listener, context))
    }

    fun insertVideo(playList: String?, videos: List<String>, listener: VideoLoadListener) {
        getExecutorService()!!.execute(VideoInsert(playList, videos, listener, context))
    }

    fun refreshPlayList(listener: VideoLoadListener) {
        getExecutorService()!!.execute(Refresh(context, listener))
    }

    /**
     * shutdown does not cancel runnables already queued; they still run and report, and only new
     * work goes to a fresh executor.
     */
    fun abortPlayListLoad() {
        if (executorService != null) {
            executorService!!.shutdown()
            executorService = null
        }
    }

    /**
     * Not synchronized, so callers are expected to use it from one thread, such as the main thread
     * that receives the results.
     */
    private fun getExecutorService(): ExecutorService? {
        if (executorService == null) executorService = Executors.newSingleThreadExecutor()
        return executorService
    }

    private class FolderInsert(private var playList: String?, private var folders: List<String>, private val listener: VideoLoadListener, context: Context) : Runnable {
        /**
         * Like every runnable here, it fetches the database at construction, on the thread that
         * called insertFolder.
         */
        private var db: MyDatabase? = MyDatabase.getInstance(context)
        private val handler: Handler
        private var loaded = false
        /**
         * Loaded is set after each folder finishes and cleared if an exception comes later. An
         * empty folder list reports false. A null playlist name throws and reports false.
         */
        override fun run() {
            try {
                for (bucket in folders) {
                    // Each bucket is wrapped in a one-element list, so videoByBucket is queried
                    // once per folder; for two folders that is two queries.
                    for (videos in db!!.videoDao().videoByBucket(arrayListOf(bucket))) {
                        // Inserts only when isPathPlayListExists reports false for this path and
                        // playlist name. With a null name, playList!! throws at the first video,
                        // but a folder list with no videos never reaches it.
                        if (!db!!.playlistDao().isPathPlayListExists(videos.path!!, playList!!)) {
                            // Inside the initializer, playList still means the name property; the
                            // new local shadows it only after this statement. The entry keeps the
                            // video's own dateAdded.
                            val playList = PlayList(playList,
                                    videos.videoId,
                                    videos.videoName,
                                    videos.path,
                                    videos.videoDuration,
                                    videos.videoSize,
                                    videos.resolution,
                                    videos.dateAdded,
                                    videos.lastDuration,
                                    videos.currentAudioTrack)
                            db!!.playlistDao().insertPlayList(playList)
                        }
                    }
                    loaded = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, Unit.toString())
                loaded = false
            }
            handler.post(object : Runnable {
                override fun run() {
                    listener.onVideoLoaded(loaded)
                }
            })
        }

        init {
            // Bound to the main looper when built, so the posted callback runs on the main thread
            // while run itself executes on the executor thread.
            handler = Handler(Looper.getMainLooper())
        }
    }

    private class VideoInsert(private var playList: String?, private var videos: List<String>, private val listener: VideoLoadListener, context: Context) : Runnable {
        private var db: MyDatabase? = MyDatabase.getInstance(context)
        private val handler: Handler
        private var loaded = false
        /**
         * The result rules match FolderInsert: true once every path is processed, false for an
         * empty list or an exception.
         */
        override fun run() {
            try {
                for (path in videos) {
                    // This inner loop variable shadows the videos list, but the outer loop already
                    // holds that list's iterator, so iteration is unaffected. Every row
                    // videosByPath returns for the path is considered.
                    for (videos in db!!.videoDao().videosByPath(path)) {
                        if (!db!!.playlistDao().isPathPlayListExists(videos.path!!, playList!!)) {
                            // Unlike FolderInsert, dateAdded is the insert time in epoch seconds.
                            // For example, 1,234,567 ms becomes 1,234 s, because the Long division
                            // truncates.
                            val playList = PlayList(playList,
                                    videos.videoId,
                                    videos.videoName,
                                    videos.path,
                                    videos.videoDuration,
                                    videos.videoSize,
                                    videos.resolution,
                                    System.currentTimeMillis() / 1000,
                                    videos.lastDuration,
                                    videos.currentAudioTrack)
                            db!!.playlistDao().insertPlayList(playList)
                        }
                    }
                    loaded = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, Unit.toString())
                loaded = false
            }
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

    /**
     * Prunes playlist entries whose path no longer exists in the video table, such as after a
     * FolderDelete.
     */
    private class Refresh(context: Context, private val listener: VideoLoadListener) : Runnable {
        private var db: MyDatabase? = MyDatabase.getInstance(context)
        private val handler: Handler
        private var loaded = false

        override fun run() {
            try {
                // Drops playlist entries whose video no longer exists
                for (p in db!!.playlistDao().allPlayList()) {
                    // A null path throws at p.path!!, which ends the pass early and reports false;
                    // entries already deleted stay deleted. deleteItemByPath is keyed by path
                    // alone, so an entry for the same path in another playlist is also matched.
                    if (!db!!.videoDao().isPathExists(p.path!!))
                        db!!.playlistDao().deleteItemByPath(p.path)
                }
                // Set only after the full pass, so it stays false on any exception; unlike the
                // insert runnables, no reset is needed in catch.
                loaded = true
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, Unit.toString())
            }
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
        private const val TAG = "PlayListLoader"
    }

}
