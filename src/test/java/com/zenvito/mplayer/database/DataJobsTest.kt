/*
 * Checks the data jobs and DAOs against the app's real database file: the media scan, history
 * rows, playlists, every sort order, a database left at another schema version, and a media store
 * that refuses access. Loader jobs run through load(), which waits until their listener reports,
 * and LiveData queries through value(), which waits for the first delivered value. The base class
 * closes and deletes the database after each test, so every test starts empty. RefusingMediaStore,
 * at the end, throws a SecurityException from every query and delete to stand for a device that
 * denies access.
 */
package com.zenvito.mplayer.database

import android.app.Application
import android.database.Cursor
import android.net.Uri
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.media.video.FolderDelete
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoader
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.preference.MyPref
import host.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataJobsTest : DbTest() {
    /**
     * A temporary folder for the scan test's media files, removed after each test.
     */
    @get:Rule
    val media = TemporaryFolder()

    /**
     * Clears the media-folder property so a later test does not see this test's folder.
     */
    @After
    fun clearMediaDir() {
        System.clearProperty(MediaStoreProvider.MEDIA_DIR_PROPERTY)
    }

    @Test
    fun scanStoresListedVideosAndPrunesGoneFiles() {
        val dir = media.newFolder("Movies")
        File(dir, "a.mp4").writeBytes(ByteArray(10))
        val gone = File(dir, "b.mp4").apply { writeBytes(ByteArray(20)) }
        System.setProperty(MediaStoreProvider.MEDIA_DIR_PROPERTY, media.root.path)
        // Registering the provider under the media authority sends the loader's media-store
        // queries to it.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")

        assertTrue(load { VideoLoader(app).loadDeviceVideos(it) })
        assertEquals(setOf("a.mp4", "b.mp4"), db.videoDao().getAllVideo().map { it.videoName }.toSet())
        assertEquals(setOf("Movies"), db.videoDao().getAllVideo().map { it.videoBucket }.toSet())

        // Once b.mp4 is gone from disk, the second scan must drop its row and keep a's, stored
        // under its full path.
        gone.delete()
        assertTrue(load { VideoLoader(app).loadDeviceVideos(it) })
        assertEquals(listOf(File(dir, "a.mp4").path), db.videoDao().getAllVideo().map { it.path })
    }

    @Test
    fun historyIsRecordedAndCleared() {
        val dao = db.historyDao()
        // a is added at 1000 and b at 2000.
        dao.insert(History("/v/a.mp4", "a.mp4", 10, 100, 5, 1, 1000))
        dao.insert(History("/v/b.mp4", "b.mp4", 20, 200, 6, 1, 2000))
        // Updates a's saved position to 50 and its audio track to 2, leaving its added time at
        // 1000.
        dao.update(50, 2, "/v/a.mp4")

        // b comes first because it has the larger added value; the update did not move a to the
        // front.
        assertEquals(listOf("b.mp4", "a.mp4"), VideoViewModel(app).getHistoryList().value().map { it.name })
        with(dao.getHistoryByPath("/v/a.mp4").single()) {
            assertEquals(50L, lastDuration)
            assertEquals(2, currentAudioTrack)
            assertEquals(1000L, added)
        }
        dao.deleteItem("/v/a.mp4")
        assertEquals(listOf("/v/b.mp4"), dao.getAll().map { it.path })
        dao.deleteHistory()
        assertTrue(dao.getAll().isEmpty())
        assertFalse(dao.exists("/v/b.mp4"))
    }

    @Test
    fun playlistIsCreatedFilledRenamedAndDeleted() {
        listOf(video(1, "a.mp4", "Movies"), video(2, "b.mp4", "Movies"), video(3, "c.mp4", "Clips"))
            .forEach { db.videoDao().insertVideo(it) }
        val loader = PlayListLoader(app)
        val dao = db.playlistDao()

        // c is added by its path and then a and b through their folder, Movies, so the playlist
        // ends up holding all three.
        assertTrue(load { loader.insertVideo("Fav", listOf("/sdcard/Clips/c.mp4"), it) })
        assertTrue(load { loader.insertFolder("Fav", listOf("Movies"), it) })
        assertEquals(setOf("a.mp4", "b.mp4", "c.mp4"), dao.getAllPlayList("Fav").map { it.videoName }.toSet())
        // Dates are stored in seconds, as the screens read them (x 1000 for display).
        val now = System.currentTimeMillis() / 1000
        // A value stored in milliseconds would lie far above now, so this one-minute window only
        // accepts seconds.
        assertTrue(dao.fromPlaylist("Fav").first { it.videoName == "c.mp4" }.dateAdded!! in now - 60..now)
        assertEquals(listOf(Playlist("Fav", 3)), VideoViewModel(app).getPlayList().value())

        // The new name comes first, then the old one; afterwards Fav no longer exists and Best
        // holds all three rows.
        dao.changePlayListName("Best", "Fav")
        assertFalse(dao.isPlaylistExist("Fav"))
        assertEquals(3, dao.getPlayListByPlayList("Best").size)

        dao.deletePlayListByPlayList("Best")
        assertTrue(dao.allPlayList().isEmpty())
    }

    /**
     * The values are chosen so each sort yields a different order: size 1, 3, 2 gives b, c, a;
     * duration 2, 1, 3 gives c, a, b; added 10, 20, 30 gives c, b, a; played 300, 100, 200 gives
     * a, c, b; name gives a, b, c.
     */
    @Test
    fun eachSortOrderComesBackInThatOrder() {
        listOf(
            video(1, "a.mp4", "Movies", size = 1, duration = 2, added = 10, played = 300),
            video(2, "b.mp4", "Movies", size = 3, duration = 1, added = 20, played = 100),
            video(3, "c.mp4", "Movies", size = 2, duration = 3, added = 30, played = 200),
        ).forEach { db.videoDao().insertVideo(it) }
        val vm = VideoViewModel(app)
        val paths = arrayListOf("/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4", "/sdcard/Movies/c.mp4")
        mapOf(
            MyPref.Value.NAME to listOf("a.mp4", "b.mp4", "c.mp4"),
            MyPref.Value.PLAYED to listOf("a.mp4", "c.mp4", "b.mp4"),
            MyPref.Value.DATE to listOf("c.mp4", "b.mp4", "a.mp4"),
            MyPref.Value.DURATION to listOf("c.mp4", "a.mp4", "b.mp4"),
            MyPref.Value.SIZE to listOf("b.mp4", "c.mp4", "a.mp4"),
        ).forEach { (sort, expected) ->
            MyPref[MyPref.Key.SORT] = sort.name
            // The sort's name is the assertion message, so a failure says which order broke; the
            // same order must hold for all videos, one bucket and a list of paths.
            assertEquals(sort.name, expected, vm.videos().value().map { it.videoName })
            assertEquals(sort.name, expected, vm.videosByBucket("Movies").value().map { it.videoName })
            assertEquals(sort.name, expected, vm.videosByPaths(paths).value().map { it.videoName })
        }

        // Two playlists, x and y, each holding one row, so only the playlist sort decides their
        // order.
        listOf("x", "y").forEach { db.playlistDao().insertPlayList(playListRow(it, "/sdcard/Movies/a.mp4")) }
        MyPref[MyPref.Key.PLAYLIST_SORT] = MyPref.Value.ASC.name
        assertEquals(listOf("x", "y"), vm.getPlayList().value().map { it.playList })
        MyPref[MyPref.Key.PLAYLIST_SORT] = MyPref.Value.DESC.name
        assertEquals(listOf("y", "x"), vm.getPlayList().value().map { it.playList })
    }

    @Test
    fun aDatabaseLeftAtAnotherSchemaVersionIsRebuiltNotACrash() {
        // Leaves the database file at version 6 before the app opens it; the first DAO call must
        // then return an empty table instead of throwing.
        app.openOrCreateDatabase("MRPlayer.db", 0, null).apply { version = 6 }.close()
        assertTrue(db.videoDao().getAllVideo().isEmpty())
    }

    @Test
    fun aMediaStoreThatRefusesKeepsTheRowsAndReportsFalse() {
        db.videoDao().insertVideo(video(1, "a.mp4", "Movies"))
        Robolectric.buildContentProvider(RefusingMediaStore::class.java).create("media")
        // The folder delete reports false when the store refuses, and the video's row stays.
        assertFalse(load { FolderDelete(app, arrayListOf("Movies")).deleteFolder(it) })
        assertEquals(1, db.videoDao().getAllVideo().size)
        // A scan against the refusing store also reports false instead of throwing.
        assertFalse(load { VideoLoader(app).loadDeviceVideos(it) })
    }
}

/** The media store of a device that refuses the app: another app's video, or no storage permission. */
class RefusingMediaStore : MediaStoreProvider() {
    /**
     * Every query throws, whatever the uri, so the return type is never reached.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        throw SecurityException("refused")

    /**
     * Every delete throws the same way.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = throw SecurityException("refused")
}
