/*
 * Shows the videos of one named playlist, taken from the "playlist" intent extra, and lets the
 * user play, share, remove, inspect or copy them into another playlist. onCreate reads the rows
 * once for a header thumbnail, then binds the list adapter to a LiveData query from
 * VideoViewModel, so later database changes reach the screen without manual reloads. Every play
 * path builds a list of VideoPaths and starts VideoPlayer with it under the "paths" extra. A
 * PlayListLoader refresh runs on create, on every resume, after a removal and before
 * whole-playlist playback. The shared pathList carries the path chosen in the properties sheet
 * into the playlist sheet, where it is cleared once an insert finishes or fails, or when the sheet
 * is hidden.
 */
package com.zenvito.mplayer.activity.playlist

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.adapters.playlist.PlayDetailAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.ActivityPlaylistBinding
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.helpers.dialog.DialogCreate
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.mplayer.helpers.dialog.DialogVideoInfo
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil
import com.zenvito.mplayer.interfaces.PlayListDetailListener
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.util.MyToast
import kotlin.random.Random

/**
 * The activity is handed to PlayDetailAdapter, and its two PlayListDetailListener overrides handle
 * a plain row tap and a row's request for the properties sheet.
 */
class PlaylistActivity : AppCompatActivity() , PlayListDetailListener{

    /**
     * Set in onCreate before anything reads it; the later non-null assertions depend on that
     * order.
     */
    private var mvvm: VideoViewModel? = null
    /**
     * Holds only the snapshot used to pick the header thumbnail; the rows on screen come from the
     * LiveData observer instead.
     */
    var playList: MutableList<PlayList> = ArrayList()
    /**
     * Paths waiting to be added to a playlist. Option 1 of the properties sheet fills it with
     * exactly one path. While it is empty, picking a playlist only shows a toast and the create
     * button does nothing.
     */
    var pathList = mutableListOf<String>()
    /**
     * Both sheets are rebuilt on every open. Delayed dismiss lambdas read these properties when
     * they run, so they close whichever sheet was built last.
     */
    private lateinit var prDialog: BottomSheetDialog
    private lateinit var plDialog: BottomSheetDialog
    private lateinit var binding: ActivityPlaylistBinding
    var db: MyDatabase? = null
    /**
     * Only the loader from the latest refreshList call is kept here, and it is the one onDestroy
     * aborts. The loaders made in onResume and by the play button are local.
     */
    private var playlistLoader: PlayListLoader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // status bar transparent
        window.statusBarColor = Color.TRANSPARENT

        binding = ActivityPlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra makes name null, and the name!! on the next read then throws at startup.
        val name = intent.getStringExtra("playlist")
        db = MyDatabase.getInstance(this)

        // ViewModelProvider scopes the model to this activity, so it outlives configuration
        // changes such as rotation.
        mvvm = ViewModelProvider(this)[VideoViewModel::class.java]
        // This is a one-time synchronous read for the header thumbnail; the play button reads the
        // playlist again when tapped.
        playList = db!!.playlistDao().getAllPlayList(name!!) as MutableList<PlayList>

        // Picks a random entry to supply the header thumbnail. The upper bound is exclusive, so a
        // size of 5 gives an index from 0 to 4. A playlist emptied by removals has no thumbnail.
        if (playList.isNotEmpty()) {
            val n: Int = Random.nextInt(0, playList.size)
            // path!! throws if the chosen row has no stored path.
            ThumbnailUtil.setGlideImageUri(
                binding.thumbnail,
                playList[n].path!!
            )
        }

        binding.collapsingToolbar.title = name
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        // The toolbar arrow goes back the same way as the system back action.
        binding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        // refresh playlist
        refreshList()

        // recycler view adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = PlayDetailAdapter(this)
        // Stable ids let RecyclerView keep row views across list updates. This relies on
        // PlayDetailAdapter's getItemId giving each row an id that does not change.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        // Observing with the activity as lifecycle owner delivers changes only while it is started
        // and drops the observer on destroy. Each emission replaces the whole adapter list.
        mvvm!!.getAllLivePlayList(name).observe(this, object : Observer<List<PlayList>> {
            override fun onChanged(playList: List<PlayList>) {
                adapter.setPlayList(playList)
            }
        })

        // video paths to play video
        binding.playBtn.setOnClickListener {
            // A fresh refresh runs before playback, and the player starts only once loading
            // reports back. A failed refresh still plays the playlist as it is stored.
            val refresh = PlayListLoader(this)
            refresh.refreshPlayList(object : VideoLoadListener {
                override fun onFailed(e: Exception?) {
                    onVideoLoaded(false)
                }
                override fun onVideoLoaded(loaded: Boolean) {
                    val videoPathsList = ArrayList<VideoPaths>()
                    // Paths are read again after the refresh, so playback follows the playlist as
                    // it is now, in query order.
                    for (video in db!!.playlistDao().getAllPlayList(name)) {
                        videoPathsList.add(VideoPaths(video.path))
                    }
                    val intent = Intent(this@PlaylistActivity, VideoPlayer::class.java)
                    intent.putParcelableArrayListExtra("paths", videoPathsList)
                    // The player opens without the usual transition animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }
            })
        }

    }

    /**
     * Called from onCreate and after a row is removed. Each call replaces playlistLoader with a
     * new loader, and that loader aborts itself from its own callbacks.
     */
    fun refreshList() {
        playlistLoader = PlayListLoader(this)

        playlistLoader?.let {
            it.refreshPlayList(object : VideoLoadListener{
                override fun onVideoLoaded(loaded: Boolean) {
                    // This refresh's own loader is stopped once it finishes or fails, so it holds
                    // no work past this refresh and a newer refresh keeps running.
                    it.abortPlayListLoad()
                }

                override fun onFailed(e: Exception?) {
                    it.abortPlayListLoad()
                }
            })
        }
    }

    /**
     * Builds a new properties sheet on each call. The listener's when matches option indexes, so
     * its branches depend on the order of propertiesList below.
     */
    override fun itemProperties(position: Int, playlist: PlayList) {
        prDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        prDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The decor view only supplies layout parameters. Because attachToRoot is false, the view
        // is attached when setContentView hands it to the sheet.
        val propertiesBinding = BsPropertiesBinding.inflate(
            LayoutInflater.from(this),
            window.decorView as ViewGroup,
            false
        )
        prDialog.setContentView(propertiesBinding.root)
        // Selecting the title lets a TextView set up for marquee scroll a long name.
        propertiesBinding.title.isSelected = true
        propertiesBinding.title.text = FileUtil.getBaseName(playlist.videoName)

        // recycler view child
        propertiesBinding.recyclerView.hasFixedSize()
        propertiesBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Indexes 0 to 4 are play, add to playlist, share, remove and properties. Reordering these
        // lines means changing the when branches too.
        val propertiesList = ArrayList<PropertiesModel>()
        propertiesList.add(PropertiesModel(getString(R.string.play), R.drawable.ic_play_corner))
        propertiesList.add(PropertiesModel(getString(R.string.add_to_playlist), R.drawable.ic_add_fill_circle))
        propertiesList.add(PropertiesModel(getString(R.string.share), R.drawable.ic_outline_share))
        propertiesList.add(PropertiesModel(getString(R.string.remove), R.drawable.ic_remove_circle))
        propertiesList.add(PropertiesModel(getString(R.string.properties), R.drawable.ic_outline_info_24))

        // item click listener
        val listener =
            object : PropertiesAdapter.Listener {
                override fun videoPropertiesListener(position: Int) {
                when (position) {
                    // Plays only the tapped row, as a one-item list.
                    0 -> {
                        val pathList = ArrayList<VideoPaths>()
                        pathList.add(VideoPaths(playlist.path))
                        val intent = Intent(this@PlaylistActivity, VideoPlayer::class.java)
                        intent.putParcelableArrayListExtra("paths", pathList)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        prDialog.dismiss()
                    }

                    // The first sheet is dismissed before anything else. pathList is cleared
                    // first, so it holds just this row's path. The playlist sheet opens 300 ms
                    // later on the main looper instead of while this sheet is still closing.
                    1 -> {
                        prDialog.dismiss()
                        pathList.clear()
                        pathList.add(playlist.path!!)
                        Handler(Looper.getMainLooper()).postDelayed({
                            playlistDialog()
                        }, 300)
                    }

                    // The stored path is parsed into a Uri and passed to ShareVideo as a one-item
                    // list.
                    2 -> {
                        prDialog.dismiss()
                        val list = ArrayList<Uri>()
                        list.add(Uri.parse(playlist.path))
                        ShareVideo.shared(this@PlaylistActivity, list)
                    }

                    // A confirmation dialog opens after the sheet closes. DialogSimple gets the
                    // file name, the message and the two button labels, in that order.
                    3 -> {
                        prDialog.dismiss()
                        val nameList = mutableListOf<String>()
                        nameList.add(FileUtil.getBaseName(playlist.path))
                        nameList.add(getString(R.string.remove_from_playlist))
                        nameList.add(getString(R.string.remove))
                        nameList.add(getString(R.string.cancel))

                        DialogSimple(nameList, object : SimpleDialogListener {
                            override fun ok(dialog: Dialog?) {
                                dialog?.dismiss()
                                // The row is removed by path from this playlist only, and the loader
                                // refresh then runs again.
                                db!!.playlistDao().deleteItemFromPlayList(playlist.playList!!, playlist.path!!)
                                // The displayed list does not need reloading here, because the
                                // LiveData observer set up in onCreate receives the change.
                                refreshList()
                                Snackbar.make(
                                    binding.parentLayout,
                                    getString(R.string.remove_playlist),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }

                            override fun cancel(dialog: Dialog?) {
                                dialog?.dismiss()
                            }
                        }).show(supportFragmentManager, "DELETE")
                    }

                    // Six values go to DialogVideoInfo in a fixed order: name, path, extension,
                    // size, duration and date added. Each non-null assertion throws if that field
                    // is missing on the row.
                    4 -> {
                       prDialog.dismiss()
                        val infoListName = arrayListOf<String>()
                        // Details come from the tapped row itself.
                        infoListName.add(FileUtil.getBaseName(playlist.path))
                        infoListName.add(playlist.path!!)
                        infoListName.add(FileUtil.getExtension(playlist.videoName!!)!!)
                        infoListName.add(FileUtil.convertSize(playlist.videoSize!!))
                        infoListName.add(DurationFormat.formatDuration(playlist.videoDuration!!, false))
                        // dateAdded is multiplied by 1000 before formatting, which turns seconds
                        // into milliseconds: a stored 90 becomes 90000.
                        infoListName.add(DurationFormat.getDateTime(playlist.dateAdded!! * 1000))
                        DialogVideoInfo(infoListName).show(supportFragmentManager, "VIDEO_INFO")
                    }
                }
                }
            }

//         create adapter
        val adapter =
            PropertiesAdapter(propertiesList, listener)
        propertiesBinding.recyclerView.adapter = adapter

//         properties behavior for show bottom sheet full height
        val bottomSheetBehavior = BottomSheetBehavior.from(propertiesBinding.root.parent as View)
        prDialog.setOnShowListener {
            // Setting the peek height to the full display height in pixels makes the sheet open at
            // its full height instead of partly collapsed.
            val displayMetrics = Resources.getSystem().displayMetrics
            bottomSheetBehavior.peekHeight = displayMetrics.heightPixels
        }
        prDialog.show()
    }

    /**
     * A plain row tap plays just that video, with the same intent setup as option 0 of the
     * properties sheet.
     */
    override fun recyclerTouch(playlist: PlayList) {
        val videoPaths = ArrayList<VideoPaths>()
        videoPaths.add(VideoPaths(playlist.path))
        val intent = Intent(this@PlaylistActivity, VideoPlayer::class.java)
        intent.putParcelableArrayListExtra("paths", videoPaths)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    // add playlist
    fun playlistDialog() {
        // playlist dialog which bottom sheet
        plDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        // Builds the sheet that adds pathList to an existing playlist or to a newly named one. It
        // is opened only through option 1 of the properties sheet.
        plDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val playlistBinding = BsPlaylistBinding.inflate(
            LayoutInflater.from(this),
            window.decorView as ViewGroup,
            false
        )
        plDialog.setContentView(playlistBinding.root)

        // properties behavior for show bottom sheet full height
        val propertiesBehavior =
            BottomSheetBehavior.from(playlistBinding.root.parent as View)
        plDialog.setOnShowListener {
            val displayMetrics = Resources.getSystem().displayMetrics
            propertiesBehavior.peekHeight = displayMetrics.heightPixels
        }

        propertiesBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, state: Int) {
                // Swiping the sheet away drops the pending path, so a later open starts with
                // nothing selected.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    pathList.clear()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // The sheet is shown before its adapter is attached. Its rows appear when the playlist
        // observer below delivers data.
        plDialog.show()

        // adapter
        playlistBinding.recyclerPlayList.hasFixedSize()
        playlistBinding.recyclerPlayList.layoutManager = LinearLayoutManager(this)
        val playlistAdapter = DialogPlaylistAdapter(
            this,
            true,
            object : DialogPlaylistAdapter.Listener {
                override fun listener(playlist: Playlist) {
                    // An empty pathList means nothing is pending, for example after an earlier
                    // insert cleared it, so the user only gets a toast.
                    if (pathList.isNotEmpty()) {
                        // add video to playlist
                        val loader = PlayListLoader(this@PlaylistActivity)
                        loader.insertVideo(playlist.playList, pathList, object : VideoLoadListener{
                            override fun onVideoLoaded(loaded: Boolean) {
                                pathList.clear()
                                // Looper.myLooper() is null on a thread without a looper, so this
                                // relies on the callback arriving on one such as the main thread.
                                // The toast shows at once, and the sheet closes one second later.
                                Handler(Looper.myLooper()!!).postDelayed({
                                    plDialog.dismiss()
                                }, 1000)
                                MyToast.show(this@PlaylistActivity, getString(R.string.video_added_to) + playlist.playList)
                                // On success the loader is aborted after the toast. The failure
                                // branch below only clears the list and closes the sheet.
                                loader.abortPlayListLoad()
                            }
                            override fun onFailed(e: Exception?) {
                                pathList.clear()
                                Handler(Looper.myLooper()!!).postDelayed({
                                    plDialog.dismiss()
                                }, 1000)
                                MyToast.show(this@PlaylistActivity, getString(R.string.failed_to_add_playlist) + playlist.playList)
                            }
                        })

                    } else {
                        MyToast.show(this@PlaylistActivity, getString(R.string.selec_video_first))
                    }
                }
            })
        playlistBinding.recyclerPlayList.adapter = playlistAdapter
        // The sheet's observer goes with the sheet, so reopening it does not pile up observers.
        val playlists = mvvm!!.getPlayList()
        val playlistObserver = object : Observer<List<Playlist>> {
            override fun onChanged(playList: List<Playlist>) {
                playlistAdapter.setAdapter(playList)
            }
        }
        // The activity is the lifecycle owner, but the dismiss listener removes this observer
        // earlier, when the sheet closes.
        playlists.observe(this, playlistObserver)
        plDialog.setOnDismissListener { playlists.removeObserver(playlistObserver) }

        //create playlist
        playlistBinding.createPlayList.setOnClickListener {
            // Tapping create with no pending path does nothing.
            if (pathList.isNotEmpty()) {
                DialogCreate(object : CreateDialogInterface {
                    override fun create(
                        alertDialog: AlertDialog?,
                        playListName: String?,
                        til: TextInputLayout?
                    ) {
                        // The checks run in order: existing name, then blank name, then insert.
                        // For example, an existing name shows the name_already_exists error and
                        // stops there. A name made only of spaces that is not stored reaches the
                        // blank check and shows the enter_playlist_name error.
                        val isExists = db!!.playlistDao().isPlaylistExist(playListName!!)
                        if (isExists) {
                            til?.error = getString(R.string.name_already_exists)
                        } else if (playListName.isNotBlank()) {
                            val loader = PlayListLoader(this@PlaylistActivity)
                            loader.insertVideo(playListName, pathList, object : VideoLoadListener{
                                override fun onVideoLoaded(loaded: Boolean) {
                                    pathList.clear()
                                    // A successful create waits 1.5 s before closing the sheet. A
                                    // failed one waits 1 s.
                                    Handler(Looper.myLooper()!!).postDelayed({
                                        plDialog.dismiss()
                                    }, 1500)
                                    loader.abortPlayListLoad()
                                    MyToast.show(this@PlaylistActivity,  getString(R.string.video_added_to) + playListName)
                                }
                                override fun onFailed(e: Exception?) {
                                    pathList.clear()
                                    Handler(Looper.myLooper()!!).postDelayed({
                                        plDialog.dismiss()
                                    }, 1000)
                                }
                            })
                            // The name dialog closes right after the insert starts, before the
                            // loader reports back.
                            alertDialog?.dismiss()
                        } else {
                            // til!! throws if DialogCreate passes no input layout.
                            til!!.error = getString(R.string.enter_playlist_name)
                        }
                    }

                    override fun cancel(alertDialog: AlertDialog?) {
                        alertDialog?.dismiss()
                    }
                }).show(supportFragmentManager, "CREATE_PLAYLIST")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the loader held in playlistLoader is aborted here.
        playlistLoader?.abortPlayListLoad()
    }

    override fun onResume() {
        super.onResume()
        // refresh playlist
        val refresh = PlayListLoader(this)
        refresh.refreshPlayList(object : VideoLoadListener {
            override fun onFailed(e: Exception?) {

            }

            override fun onVideoLoaded(loaded: Boolean) {

            }
        })
    }

}
