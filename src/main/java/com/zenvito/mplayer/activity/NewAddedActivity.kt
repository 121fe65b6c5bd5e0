/*
 * Shows the recently added videos in a list fed by the view model and gives each one a bottom
 * sheet of actions: continue, play from start, add to playlist, share, delete and show properties.
 * onCreate sets up the toolbar, swipe refresh and adapter, then updateList attaches an observer;
 * onRestart attaches another. Taps come back from the adapter through recyclerTouch and
 * propertiesTouch. The add-to-playlist path puts the chosen path in pathList and opens
 * playlistDialog after a delay, and that sheet reads and clears the list. Results appear in a
 * message bar through toggleMessage, whose single handler lets only the latest message's hide
 * timer run.
 */
package com.zenvito.mplayer.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.adapters.video.AddedAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.ActivityVideoBinding
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.helpers.dialog.DialogCreate
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.mplayer.helpers.dialog.DialogVideoInfo
import com.zenvito.mplayer.interfaces.AddedListener
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoDelete
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.color.Color
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil

/**
 * Serves as the AddedListener for its own adapter, so row taps and action taps on the list come
 * back into this activity.
 */
class NewAddedActivity : AppCompatActivity(), AddedListener {

    /**
     * Assigned in onCreate; later calls use db!!, so they rely on onCreate having run first.
     */
    var db : MyDatabase?=null
    lateinit var bind : ActivityVideoBinding
    private var adapter : AddedAdapter? = null
    /**
     * Like db, set in onCreate and used with !! by updateList and playlistDialog.
     */
    private var mvvm : VideoViewModel?=null
    /**
     * Reassigned on every propertiesTouch call, so each action dismisses the sheet that was built
     * most recently.
     */
    lateinit var prDialog : BottomSheetDialog
    /**
     * Holds the paths waiting to go into a playlist. Case 2 of the action sheet fills it, and both
     * the existing-playlist and the create-playlist paths pass this same list to
     * PlayListLoader.insertVideo. It is cleared on success, on failure, on an empty choice and
     * when the playlist sheet is hidden.
     */
    val pathList : MutableList<String> = mutableListOf()

    // Shared so a new message cancels the pending hide of the previous one
    private val messageHandler = Handler(Looper.getMainLooper())
    /**
     * Hides both the dimming view and the message bar together; toggleMessage posts it 2500 ms
     * after each message.
     */
    private val hideMessage = Runnable {
        Views.setGone(bind.view)
        Views.setGone(bind.messageBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(bind.root)


        val context : Context = this

        // Fetches the database through MyDatabase.getInstance; the action sheets use it for
        // videoDao and playlistDao calls.
        db = MyDatabase.getInstance(context)

        // Scoped to this activity through ViewModelProvider, so the same VideoViewModel instance
        // is returned to this activity while it lives.
        mvvm = ViewModelProvider(this)[VideoViewModel::class.java]


        bind.toolbar.setTitle(getString(R.string.recently_added_videos))

        setSupportActionBar(bind.toolbar)

        bind.toolbar.setNavigationIcon(R.drawable.ic_arrow)

        // The toolbar's back arrow behaves like the system back action.
        bind.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                onBackPressed()
            }
        })

        bind.swipeLayout.setColorSchemeColors(Color.selectColor(context, R.attr.colorAccent))

        bind.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                // The spinner runs for a fixed 1000 ms and then updateList runs; the spinner is
                // turned off on that timer and does not wait for new data to arrive.
                bind.swipeLayout.isRefreshing = true

                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {

                    override fun run() {

                        updateList()

                        bind.swipeLayout.isRefreshing = false

                    }

                }, 1000)

            }

        })

        bind.mRecyclerView.hasFixedSize()

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bind.mRecyclerView.layoutManager = manager

        // Passes this activity as the listener so that row taps reach recyclerTouch and the
        // actions button reaches propertiesTouch.
        adapter = AddedAdapter(context, this, AddedAdapter.SECOND)
        // Must be called before the adapter is attached to the RecyclerView, because RecyclerView
        // rejects a stable-id change once the adapter has observers.
        adapter!!.setHasStableIds(true)
        bind.mRecyclerView.adapter = adapter

        // First load; later loads come from swipe refresh and onRestart.
        updateList()


    }

    private fun updateList() {

        // Each call attaches a new observer bound to this activity's lifecycle.
        mvvm!!.addedList().observe(this, object : Observer<List<Videos>> {
            // Each emission hands the whole current list to the adapter through setNewAdded
            // instead of changing it item by item.
            override fun onChanged(list : List<Videos>) {

                adapter!!.setNewAdded(list)

            }

        })


    }

    /**
     * Runs when the user comes back to this activity, for example after leaving the player, so the
     * list reflects videos added in the meantime.
     */
    override fun onRestart() {
        super.onRestart()

        updateList()

    }

    /**
     * Builds a new properties sheet for one video each time the user taps its actions. The
     * position of a tapped row in the sheet chooses the action in the when block below.
     */
    override fun propertiesTouch(position : Int, videos : Videos, itemCount : Int) {

        val context : Context = this

        prDialog = BottomSheetDialog(context, R.style.Theme_BottomSheet)
        prDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(context)
        // The decor view is passed only so the layout params get resolved; attachToRoot is false,
        // so setContentView is what actually places the view.
        val binding = BsPropertiesBinding.inflate(inflater, window.decorView as ViewGroup, false)
        prDialog.setContentView(binding.root)

        binding.title.isSelected = true
        binding.title.text = FileUtil.getBaseName(videos.videoName)

        binding.recyclerView.hasFixedSize()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The order of these six entries fixes the indexes 0 to 5 used in the when block.
        // Reordering, adding or removing an entry means changing the cases to match.
        val list : MutableList<PropertiesModel> = mutableListOf()

        list.add(PropertiesModel(getString(R.string.play_continue), R.drawable.ic_continue))
        list.add(PropertiesModel(getString(R.string.play_start), R.drawable.ic_play_corner))
        list.add(PropertiesModel(getString(R.string.add_to_playlist),
            R.drawable.ic_add_fill_circle))
        list.add(PropertiesModel(getString(R.string.share), R.drawable.ic_outline_share))
        list.add(PropertiesModel(getString(R.string.delete), R.drawable.ic_delete))
        list.add(PropertiesModel(getString(R.string.properties), R.drawable.ic_outline_info_24))

        val listener = object : PropertiesAdapter.Listener {
            override fun videoPropertiesListener(position : Int) {

                when (position) {
                    // Continue: opens VideoPlayer with a one-item "paths" list. Unlike case 1, it
                    // leaves the stored duration for this video unchanged.
                    0 -> {

                        val intent = Intent(this@NewAddedActivity, VideoPlayer::class.java)
                        intent.putParcelableArrayListExtra("paths",
                            arrayListOf(VideoPaths(videos.path)))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        prDialog.dismiss()

                    }
                    1 -> {
                        try {
                            // Play from start: writes 0 through updateDuration for this videoId
                            // before opening the player. If a StringIndexOutOfBoundsException is
                            // thrown, the sheet closes and a snackbar reports that no video is
                            // available.
                            db!!.videoDao().updateDuration(0L, videos.videoId)
                            val intent = Intent(this@NewAddedActivity, VideoPlayer::class.java)
                            intent.putParcelableArrayListExtra("paths",
                                arrayListOf(VideoPaths(videos.path)))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            startActivity(intent)
                            prDialog.dismiss()
                        } catch (ex : StringIndexOutOfBoundsException) {
                            prDialog.dismiss()
                            Snackbar.make(bind.parentLayout,
                                getString(R.string.no_video_available), Snackbar.LENGTH_LONG).show()
                        }

                    }
                    // Add to playlist: the sheet is closed first and pathList is reset to this
                    // single path. If path is null the list stays empty, and picking a playlist
                    // then shows the select-a-video warning. The playlist sheet opens 300 ms
                    // later.
                    2 -> {

                        prDialog.dismiss()

                        pathList.clear()

                        if (videos.path != null) {
                            pathList.add(videos.path!!)
                        }

                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                playlistDialog()
                            }

                        }, 300)

                    }
                    3 -> {
                        prDialog.dismiss()
                        // The stored path is parsed with Uri.parse and handed to ShareVideo as a
                        // one-item list.
                        ShareVideo.shared(this@NewAddedActivity, arrayListOf(Uri.parse(videos.path)))
                    }
                    4 -> {

                        prDialog.dismiss()

                        val deleteList : MutableList<String> = mutableListOf()
                        // The delete dialog gets its strings in this order: file name, message,
                        // confirm label, cancel label. A null path throws at path!!.
                        deleteList.add(FileUtil.getBaseName(videos.path!!))
                        deleteList.add(getString(R.string.delete_videos))
                        deleteList.add(getString(R.string.delete))
                        deleteList.add(getString(R.string.cancel))

                        DialogSimple(deleteList, object : SimpleDialogListener {
                            override fun ok(dialog : Dialog?) {

                                // VideoDelete receives the single path. Its callback shows a check
                                // mark on success or a red cross on failure; a false result goes
                                // through onFailed, as the comment below notes.
                                VideoDelete(this@NewAddedActivity,
                                    arrayListOf(videos.path!!)).deleteVideo(object :
                                    VideoLoadListener {
                                    override fun onVideoLoaded(loaded : Boolean) {

                                        // A false result means the delete failed
                                        if (!loaded) return onFailed(null)
                                        dialog?.dismiss()
                                        toggleMessage(R.drawable.ic_check,
                                            getString(R.string.selected_video_delete),
                                            Color.selectColor(this@NewAddedActivity,
                                                R.attr.colorAccent))

                                    }

                                    override fun onFailed(e : Exception?) {
                                        dialog?.dismiss()
                                        toggleMessage(R.drawable.ic_clear,
                                            getString(R.string.selected_video_failed_delete),
                                            android.graphics.Color.RED)
                                    }

                                })

                                // The confirm dialog is dismissed right after deleteVideo is
                                // called, without waiting for either callback.
                                dialog?.dismiss()
                            }

                            override fun cancel(dialog : Dialog?) {
                                dialog?.dismiss()
                            }

                        }).show(supportFragmentManager, "DELETE_DIALOG")

                    }
                    5 -> {

                        prDialog.dismiss()

                        // The info dialog gets six values in this order: name, path, extension,
                        // size, duration, date. The stored dateAdded is multiplied by 1000 before
                        // formatting, so a stored 60 is formatted as 60000. A null size, duration
                        // or dateAdded throws at !!.
                        val infoList : ArrayList<String?> = arrayListOf(
                            FileUtil.getBaseName(videos.videoName),
                            videos.path,
                            FileUtil.getExtension(videos.path),
                            FileUtil.convertSize(videos.videoSize!!),
                            DurationFormat.formatDuration(videos.videoDuration!!, false),
                            DurationFormat.getDateTime(videos.dateAdded!! * 1000)
                        )

                        DialogVideoInfo(infoList).show(supportFragmentManager, "VIDEO_INFO")

                    }
                }

            }

        }

        val adapter = PropertiesAdapter(list, listener)
        binding.recyclerView.adapter = adapter

        // Reads the behavior from the sheet container that setContentView created, so this line
        // has to come after setContentView.
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)

        prDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di : DialogInterface) {
                // Sets the peek height to the full screen height once the sheet is shown, so it
                // opens fully instead of partly peeking.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        })

        prDialog.show()


    }

    /**
     * Lists the user's playlists in a bottom sheet. Tapping one adds the paths in pathList to it;
     * the create button makes a new playlist holding them.
     */
    private fun playlistDialog() {

        val context : Context = this

        val bottomSheetDialog = BottomSheetDialog(context, R.style.Theme_BottomSheet)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(context)
        val binding = BsPlaylistBinding.inflate(inflater, window.decorView as ViewGroup, false)
        bottomSheetDialog.setContentView(binding.root)

        val behavior = BottomSheetBehavior.from(binding.root.parent as View)

        bottomSheetDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di : DialogInterface) {
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }

        })
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet : View, newState : Int) {

                // Hiding the sheet, for example by swiping it down, throws away the pending paths,
                // so a later sheet starts empty.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    pathList.clear()

                }

            }

            override fun onSlide(bottomSheet : View, slideOffset : Float) {

            }
        })

        bottomSheetDialog.show()

        binding.recyclerPlayList.hasFixedSize()
        binding.recyclerPlayList.layoutManager = LinearLayoutManager(context)

        val adapter = DialogPlaylistAdapter(context,
            true,
            object : DialogPlaylistAdapter.Listener {
                override fun listener(playlist : Playlist) {

                    // Only a non-empty pathList is inserted; otherwise the sheet closes with a
                    // yellow warning.
                    if (pathList.isNotEmpty()) {

                        val loader = PlayListLoader(this@NewAddedActivity)
                        loader.insertVideo(playlist.playList,
                            pathList,
                            object : VideoLoadListener {
                                override fun onVideoLoaded(loaded : Boolean) {

                                    pathList.clear()
                                    // Looper.myLooper()!! requires this callback to run on a
                                    // thread with a looper. The sheet closes 1000 ms after
                                    // success, while the confirmation message is already showing.
                                    Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
                                        override fun run() {
                                            bottomSheetDialog.dismiss()
                                        }

                                    }, 1000)
                                    toggleMessage(R.drawable.ic_check,
                                        getString(R.string.video_added_to) + playlist.playList,
                                        Color.selectColor(this@NewAddedActivity,
                                            R.attr.colorAccent))
                                    // The loader is aborted after each result, on success here and
                                    // on failure below.
                                    loader.abortPlayListLoad()

                                }

                                override fun onFailed(e : Exception?) {
                                    pathList.clear()
                                    bottomSheetDialog.dismiss()
                                    toggleMessage(R.drawable.ic_clear,
                                        getString(R.string.failed_to_add_playlist),
                                        android.graphics.Color.RED)
                                    loader.abortPlayListLoad()
                                }
                            })

                    } else {
                        pathList.clear()
                        bottomSheetDialog.dismiss()
                        toggleMessage(R.drawable.ic_warning,
                            getString(R.string.selec_video_first), android.graphics.Color.YELLOW)
                    }

                }

            })
        binding.recyclerPlayList.adapter = adapter

        // The sheet's list fills from the view model's playlist LiveData and refreshes whenever
        // that data changes while the sheet is open.
        val playList = mvvm!!.getPlayList()
        val observer = object : Observer<List<Playlist>> {
            override fun onChanged(list : List<Playlist>) {

                adapter.setAdapter(list)

            }

        }
        playList.observe(this, observer)
        // The sheet's observer goes with the sheet
        bottomSheetDialog.setOnDismissListener { playList.removeObserver(observer) }

        binding.createPlayList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {

                // With no pending paths, the create button does nothing at all.
                if (pathList.isNotEmpty()) {

                    DialogCreate(object : CreateDialogInterface {
                        override fun create(
                            dialog : AlertDialog?,
                            text : String?,
                            layout : TextInputLayout?,
                        ) {

                            // The name is checked against existing playlists before the blank
                            // check, so a blank name still reaches isPlaylistExist first. A
                            // duplicate name sets an error and leaves the dialog open. A null text
                            // throws at text!!.
                            if (db!!.playlistDao().isPlaylistExist(text!!)) {

                                layout?.error = getString(R.string.name_already_exists)

                            } else if (text.isNotBlank()) {

                                val loader = PlayListLoader(this@NewAddedActivity)
                                loader.insertVideo(text, pathList, object : VideoLoadListener {
                                    override fun onVideoLoaded(loaded : Boolean) {
                                        pathList.clear()
                                        loader.abortPlayListLoad()
                                        toggleMessage(R.drawable.ic_check,
                                            getString(R.string.video_added_to) + text,
                                            Color.selectColor(this@NewAddedActivity,
                                                R.attr.colorAccent))
                                        Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
                                            override fun run() {
                                                bottomSheetDialog.dismiss()
                                            }

                                        }, 1000)
                                    }

                                    override fun onFailed(e : Exception?) {
                                        pathList.clear()
                                        bottomSheetDialog.dismiss()
                                        loader.abortPlayListLoad()
                                        toggleMessage(R.drawable.ic_clear,
                                            getString(R.string.failed_to_add_playlist),
                                            android.graphics.Color.RED)
                                    }

                                })

                                // The create dialog is dismissed right after insertVideo starts;
                                // the playlist sheet itself closes 1000 ms after success or
                                // straight away on failure.
                                dialog?.dismiss()

                            } else {

                                // A blank name leaves the dialog open and shows the enter-name
                                // error.
                                layout!!.error = getString(R.string.enter_playlist_name)

                            }

                        }

                        override fun cancel(dialog : AlertDialog?) {
                            dialog?.dismiss()
                        }

                    }).show(supportFragmentManager, "CREATE_PLAYLIST")

                }


            }

        })

    }

    /**
     * Cancelling the pending hide first means every message stays up for a full 2500 ms. For
     * example, a message at 0 ms followed by another at 1000 ms hides at 3500 ms, not at 2500 ms.
     */
    private fun toggleMessage(icon : Int, message : String, color : Int) {

        messageHandler.removeCallbacks(hideMessage)

        Views.setVisible(bind.view)
        Views.setVisible(bind.messageBar)

        bind.messageText.text = message
        bind.mIcon.setImageResource(icon)
        // The icon tint carries the result: accent for success, red for failure and yellow for the
        // warning.
        bind.mIcon.setColorFilter(color)

        messageHandler.postDelayed(hideMessage, 2500)


    }


    /**
     * A plain row tap builds the same one-path player intent as the continue action, but there is
     * no sheet to dismiss.
     */
    override fun recyclerTouch(position : Int, videos : Videos, itemCount : Int) {

        val intent = Intent(this@NewAddedActivity, VideoPlayer::class.java)
        intent.putParcelableArrayListExtra("paths", arrayListOf(VideoPaths(videos.path)))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)

    }
}
