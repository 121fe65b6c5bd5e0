/*
 * Exposes video, folder, playlist and history queries to the UI as LiveData, and each method
 * passes straight through to a VideoRepository built from the application. It holds no state of
 * its own besides that repository, so observers see whatever the repository's LiveData emits.
 */
package com.zenvito.mplayer.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.Folder
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.mvvm.repository.VideoRepository
import com.zenvito.resources.preference.MyPref
import java.util.ArrayList

class VideoViewModel(application: Application) : AndroidViewModel(application) {
    private var repository: VideoRepository = VideoRepository(application)

    init {
        // Property initializers and init blocks run in declaration order, so the repository is
        // built before MyPref is initialised.
        MyPref.init(application)
    }

    fun addedList(): LiveData<List<Videos>> {
        return repository.addedList()
    }

    fun folders(): LiveData<List<Folder>> {
        return repository.folders()
    }

    fun videos(): LiveData<List<Videos>> {
        return repository.videos()
    }

    fun videosByBucket(id: String): LiveData<List<Videos>> {
        return repository.videosByBucket(id)
    }

    fun videoByPath(path: String): LiveData<List<Videos>> {
        return repository.videoByPath(path)
    }
    fun getPlayList(): LiveData<List<Playlist>> {
        return repository.getPlayList()
    }
    fun getHistoryList(): LiveData<List<History>> {
        return repository.getHistoryList()
    }

    fun getAllLivePlayList(playList: String): LiveData<List<PlayList>> {
        return repository.getLivePlayList(playList)
    }

    /**
     * Takes an ArrayList and hands it to the repository unchanged.
     */
    fun videosByPaths(paths: ArrayList<String>): LiveData<List<Videos>> {
        return repository.videosByPaths(paths)
    }
}
