/*
 * Takes the database from MyDatabase in the constructor and keeps its video, history and playlist
 * DAOs. Each public method returns a DAO LiveData, either directly or after picking one query by
 * comparing a stored preference string with enum names. The choice is made when the method runs,
 * so a LiveData already returned keeps the order it was created with, and a caller must call again
 * to get a new sort. Nothing is cached here.
 */
package com.zenvito.mplayer.mvvm.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvito.mplayer.database.MyDatabase;
import com.zenvito.mplayer.database.dao.HistoryDao;
import com.zenvito.mplayer.database.dao.PlaylistDao;
import com.zenvito.mplayer.database.dao.VideoDao;
import com.zenvito.mplayer.database.entity.History;
import com.zenvito.mplayer.database.entity.PlayList;
import com.zenvito.mplayer.database.entity.Videos;
import com.zenvito.mplayer.database.entity.pojo.Folder;
import com.zenvito.mplayer.database.entity.pojo.Playlist;
import com.zenvito.resources.preference.MyPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands VideoViewModel the DAO queries as LiveData. Written in Java so the DAOs'
 * LiveData<MutableList<X>> comes back as the LiveData<List<X>> the view model declares. The sort
 * order is read from MyPref on every call, so a query asked for after the user changes the sort
 * comes back in the new order.
 */
public class VideoRepository {
    private final VideoDao videoDao;
    private final HistoryDao historyDao;
    private final PlaylistDao playlistDao;

    public VideoRepository(Application application) {
        // All three DAO fields come from this one database object. They are final, so they never
        // change for this repository.
        MyDatabase db = MyDatabase.Companion.getInstance(application);
        videoDao = db.videoDao();
        historyDao = db.historyDao();
        playlistDao = db.playlistDao();
    }

    public LiveData<List<Videos>> addedList() {
        return videoDao.addedList();
    }

    public LiveData<List<Folder>> folders() {
        return videoDao.folders();
    }

    public LiveData<List<Videos>> videos() {
        String sort = sort();
        // The constant comes first in each equals, so a null value would simply not match. Any
        // string that matches none of the four names, NAME included, falls through to nameVideo.
        // For example, a stored SIZE returns sizeVideo, and an unknown string returns nameVideo.
        if (MyPref.Value.PLAYED.name().equals(sort)) return videoDao.playedVideo();
        if (MyPref.Value.DATE.name().equals(sort)) return videoDao.dateVideo();
        if (MyPref.Value.DURATION.name().equals(sort)) return videoDao.durationVideo();
        if (MyPref.Value.SIZE.name().equals(sort)) return videoDao.sizeVideo();
        return videoDao.nameVideo();
    }

    public LiveData<List<Videos>> videosByBucket(String id) {
        String sort = sort();
        // Same chain as videos, narrowed to one bucket id. The String argument selects the DAO's
        // single-bucket overloads of each sortBy method.
        if (MyPref.Value.PLAYED.name().equals(sort)) return videoDao.sortByPlayed(id);
        if (MyPref.Value.DATE.name().equals(sort)) return videoDao.sortByDate(id);
        if (MyPref.Value.DURATION.name().equals(sort)) return videoDao.sortByDuration(id);
        if (MyPref.Value.SIZE.name().equals(sort)) return videoDao.sortBySize(id);
        return videoDao.sortByName(id);
    }

    public LiveData<List<Videos>> videosByPaths(ArrayList<String> paths) {
        String sort = sort();
        // The ArrayList argument selects the DAO overloads that take a path list, so the same
        // sortBy names serve both filters. The order rule is the same as in videos.
        if (MyPref.Value.PLAYED.name().equals(sort)) return videoDao.sortByPlayed(paths);
        if (MyPref.Value.DATE.name().equals(sort)) return videoDao.sortByDate(paths);
        if (MyPref.Value.DURATION.name().equals(sort)) return videoDao.sortByDuration(paths);
        if (MyPref.Value.SIZE.name().equals(sort)) return videoDao.sortBySize(paths);
        return videoDao.sortByName(paths);
    }

    public LiveData<List<Videos>> videoByPath(String path) {
        return videoDao.videoByPath(path);
    }

    public LiveData<List<Playlist>> getPlayList() {
        // Reads its own key, PLAYLIST_SORT, rather than SORT, and defaults to ASC. Only the exact
        // string DESC gives the descending list; anything else gives ascending.
        if (MyPref.Value.DESC.name().equals(MyPref.INSTANCE.get(MyPref.Key.PLAYLIST_SORT, MyPref.Value.ASC.name())))
            return playlistDao.getPlayListDesc();
        return playlistDao.getPlayListAsc();
    }

    public LiveData<List<History>> getHistoryList() {
        return historyDao.getHistoryList();
    }

    /**
     * The playlist name is passed straight through, and no sort preference applies here.
     */
    public LiveData<List<PlayList>> getLivePlayList(String playList) {
        return playlistDao.livePlayList(playList);
    }

    // NAME unless the user picked another order; the fragments default to NAME as well.
    private String sort() {
        return MyPref.INSTANCE.get(MyPref.Key.SORT, MyPref.Value.NAME.name());
    }
}
