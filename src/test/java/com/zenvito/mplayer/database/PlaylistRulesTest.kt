/*
 * Checks three playlist rules against the real database: a path enters a playlist only once,
 * whether added by path or through its folder; isPathPlayListExists takes the path first and the
 * playlist name second; removing a path from one playlist leaves it in the others.
 */
package com.zenvito.mplayer.database

import android.app.Application
import com.zenvito.mplayer.media.video.PlayListLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRulesTest : DbTest() {
    @Test
    fun duplicatePathIsNotAddedTwice() {
        db.videoDao().insertVideo(video(1, "a.mp4", "Movies"))
        val loader = PlayListLoader(app)
        // The same path is added twice directly and then once more through its folder, Movies, but
        // only one row may result.
        load { loader.insertVideo("Fav", listOf("/sdcard/Movies/a.mp4"), it) }
        load { loader.insertVideo("Fav", listOf("/sdcard/Movies/a.mp4"), it) }
        load { loader.insertFolder("Fav", listOf("Movies"), it) }
        assertEquals(1, db.playlistDao().fromPlaylist("Fav").size)
    }

    @Test
    fun isPathPlayListExistsBindsPlaylistThenPath() {
        db.playlistDao().insertPlayList(playListRow("Fav", "/sdcard/Movies/a.mp4"))
        assertTrue(db.playlistDao().isPathPlayListExists("/sdcard/Movies/a.mp4", "Fav"))
        // With the arguments swapped nothing matches, which proves the order: path, then playlist.
        assertFalse(db.playlistDao().isPathPlayListExists("Fav", "/sdcard/Movies/a.mp4"))
    }

    @Test
    fun removingAPathFromOnePlaylistKeepsItInTheOthers() {
        listOf("Fav", "Best").forEach { db.playlistDao().insertPlayList(playListRow(it, "/sdcard/Movies/a.mp4")) }
        // Deletes a's entry from Fav alone; Best must still hold it.
        db.playlistDao().deleteItemFromPlayList("Fav", "/sdcard/Movies/a.mp4")
        assertFalse(db.playlistDao().isPathPlayListExists("/sdcard/Movies/a.mp4", "Fav"))
        assertTrue(db.playlistDao().isPathPlayListExists("/sdcard/Movies/a.mp4", "Best"))
    }
}
