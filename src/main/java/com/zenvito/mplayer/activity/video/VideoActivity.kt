/*
 * Shows one folder's videos as a list or grid that follows the database through a sorted live
 * data. Around that list it adds pull-to-refresh rescanning, a sheet for layout and sort, a
 * per-video properties sheet, multi-select with an action mode, and a sheet for adding paths to
 * playlists. onCreate reads the folder extra and sets up the toolbar and refresh, then
 * initRecyclerView picks the layout manager from the stored layout mode and observes
 * videosByBucket. A tap plays the shown list unless multi-select is on, in which case taps toggle
 * items in selectionList. Sheet actions are handled by listener classes that get this activity,
 * such as VideoActivityPlaylistAdapterListener, which reads pathList and calls toggleMessage.
 */
package com.zenvito.mplayer.activity.video

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.adapters.video.VideoAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.ActivityVideoBinding
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.databinding.BsSortVideoBinding
import com.zenvito.mplayer.interfaces.VideoListener
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.media.video.VideoLoader
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.color.Color
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import com.zenvito.utility.widget.recyclerview.SpanCount
import kotlin.jvm.internal.Ref

/**
 * Shows the videos of one folder, whose bucket comes in the "folder" extra. The list, view menu,
 * properties sheet, multi-select and playlist sheet work as in VideoFragment, on this folder only.
 */
class VideoActivity : AppCompatActivity(), VideoListener {

    lateinit var bind: ActivityVideoBinding
    var db: MyDatabase? = null
    var mvvm: VideoViewModel? = null
    var adapter: VideoAdapter? = null
    var folderBucket: String? = null
    var videoData: LiveData<List<Videos>>? = null // the sorted list the screen observes now

    // region Multi-Select
    var isMultiSelect = false
    var mActionMode: ActionMode? = null
    /**
     * Handed to VideoAdapter at construction, so the adapter sees the same list this class edits;
     * selectedList is changed in step with it on each toggle and clear.
     */
    var selectionList: MutableList<Videos> = ArrayList()
    var selectedList: MutableList<Videos> = ArrayList()
    // endregion

    var pathList: MutableList<String> = ArrayList() // paths passed to the playlist sheet and delete
    var layoutManager: GridLayoutManager? = null // a list is a single-column grid
    lateinit var prDialog: BottomSheetDialog // properties dialog
    var paths = ArrayList<VideoPaths>() // paths passed to the player from multi-select
    private val mActionModeCallback = VideoActivityActionModeCallback(this)

    // Shared so a new message cancels the pending hide of the previous one
    private val messageHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the dim view and the message bar together.
     */
    private val hideMessage = Runnable {
        Views.setGone(bind.view)
        Views.setGone(bind.messageBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(bind.root)

        db = MyDatabase.getInstance(this)
        mvvm = ViewModelProvider(this)[VideoViewModel::class.java]
        // Null if the extra is missing; initRecyclerView then throws at folderBucket!!.
        folderBucket = intent.getStringExtra("folder")

        // A bucket named "0" is shown with the root label, as in the folder sheet.
        bind.toolbar.title = if (folderBucket == "0") getString(R.string.root) else folderBucket
        setSupportActionBar(bind.toolbar)
        bind.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        bind.toolbar.setNavigationOnClickListener { onBackPressed() }

        bind.swipeLayout.setColorSchemeColors(Color.selectColor(this, R.attr.colorAccent))
        // refreshList turns the spinner off in both of its callbacks, so it stops on success and
        // on failure alike.
        bind.swipeLayout.setOnRefreshListener {
            bind.swipeLayout.isRefreshing = true
            refreshList()
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        bind.mRecyclerView.hasFixedSize()
        // The view menu only changes the span count, so list and grid share one GridLayoutManager.
        if (MyPref.get(MyPref.Key.LISTGRID, MyPref.Value.LIST.name) == MyPref.Value.GRID.name) {
            // SpanCount.getColumns derives the column count from the screen and the 180F width
            // value.
            layoutManager = GridLayoutManager(this, SpanCount.getColumns(this, 180F))
            // Equal spacing of 25 is added only in grid mode; list mode has no decoration.
            bind.mRecyclerView.addItemDecoration(RecyclerEqualSpace(25, RecyclerEqualSpace.GRID, true))
        } else layoutManager = GridLayoutManager(this, 1)
        bind.mRecyclerView.layoutManager = layoutManager
        // selectionList goes to the adapter as the same list object, so its selected marks follow
        // each change made in multiSelect.
        adapter = VideoAdapter(this, layoutManager, this, selectionList)
        adapter!!.setHasStableIds(true)
        bind.mRecyclerView.adapter = adapter

        // The repository picks the SORT order when called.
        videoData = mvvm!!.videosByBucket(folderBucket!!)
        // Each database change hands the adapter a fresh list, including the rows written by a
        // refreshList rescan.
        videoData!!.observe(this) {
            adapter!!.setNewVideo(it)
        }
    }

    /**
     * Rescans device videos; the list updates through the observer set in initRecyclerView.
     */
    private fun refreshList() {
        // The scan's loaded flag and error are not used here; both callbacks only stop the
        // spinner.
        VideoLoader(this).loadDeviceVideos(object : VideoLoadListener {
            override fun onVideoLoaded(loaded: Boolean) {
                bind.swipeLayout.isRefreshing = false
            }

            override fun onFailed(e: Exception?) {
                bind.swipeLayout.isRefreshing = false
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.video_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_view -> actionView()
            R.id.refresh -> {
                bind.swipeLayout.isRefreshing = true
                refreshList()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTouch(position: Int, videos: Videos) {
        if (isMultiSelect) multiSelect(videos)
        else {
            // The list as shown is the queue, and the position picks the start item in it.
            val queue = ArrayList<VideoPaths>()
            // E.g. vList [A, B, C] and a tap at position 2 starts C with A and B still earlier in
            // the queue.
            adapter!!.vList.forEach { queue.add(VideoPaths(it.path)) }
            startActivity(
                Intent(this, VideoPlayer::class.java)
                    .putParcelableArrayListExtra("paths", queue)
                    .putExtra("position", position)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }
    }

    /**
     * The first long press enters multi-select and starts the action mode; the pressed item is
     * then toggled, so the first press also selects it.
     */
    override fun longTouch(position: Int, videos: Videos) {
        if (!isMultiSelect) {
            isMultiSelect = true
            adapter!!.setMultiSelect(true)
            // Pull-to-refresh is turned off on entering multi-select.
            bind.swipeLayout.isEnabled = false
            // The returned mode is the one multiSelect retitles and finishes.
            mActionMode = startSupportActionMode(mActionModeCallback)
        }
        multiSelect(videos)
    }

    private fun multiSelect(videos: Videos) {
        // Without an action mode the toggle is ignored, for example when startSupportActionMode
        // returned null.
        if (mActionMode != null) {
            // contains and remove use Videos equality; e.g. selecting A then B titles the mode 2,
            // and deselecting both finishes it.
            if (selectionList.contains(videos)) {
                selectionList.remove(videos)
                selectedList.remove(videos)
            } else {
                selectionList.add(videos)
                selectedList.add(videos)
            }
            // Deselecting the last video ends the action mode.
            if (selectionList.size > 0) mActionMode!!.title = selectionList.size.toString()
            else mActionMode!!.finish()
        }
    }

    /**
     * Clears both selection lists, leaves multi-select and finishes the mode; it does nothing at
     * all if no action mode was started.
     */
    fun closeActionMode() {
        if (mActionMode != null) {
            selectionList.clear()
            selectedList.clear()
            isMultiSelect = false
            mActionMode!!.finish()
            // Every row is redrawn, because any of them may still show a selected mark.
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun propertiesTouch(position: Int, videos: Videos) {
        prDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        prDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = BsPropertiesBinding.inflate(LayoutInflater.from(this), window.decorView as ViewGroup, false)
        prDialog.setContentView(binding.root)

        binding.title.isSelected = true
        binding.title.text = FileUtil.getBaseName(videos.videoName)
        binding.recyclerView.hasFixedSize()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The order is the one VideoActivityPropertiesListener reads by position.
        val list: MutableList<PropertiesModel> = mutableListOf(
            PropertiesModel(getString(R.string.play_continue), R.drawable.ic_continue),
            PropertiesModel(getString(R.string.play_start), R.drawable.ic_play_corner),
            PropertiesModel(getString(R.string.add_to_playlist), R.drawable.ic_add_fill_circle),
            PropertiesModel(getString(R.string.share), R.drawable.ic_outline_share),
            PropertiesModel(getString(R.string.delete), R.drawable.ic_delete),
            PropertiesModel(getString(R.string.properties), R.drawable.ic_outline_info_24)
        )
        // The pressed video is handed to the listener that carries out the chosen entry.
        binding.recyclerView.adapter = PropertiesAdapter(list, VideoActivityPropertiesListener(this, videos))

        // The behaviour comes from the root's parent, the sheet container, which exists only after
        // setContentView.
        prDialog.setOnShowListener(PropertiesPeekHeightListener(BottomSheetBehavior.from(binding.root.parent as View)))
        prDialog.show()
    }

    /**
     * Opens the playlist sheet for the paths already in pathList; taps on a playlist or on Create
     * go to listener classes that get this activity and the sheet.
     */
    fun playlistDialog() {
        val dialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = BsPlaylistBinding.inflate(LayoutInflater.from(this), window.decorView as ViewGroup, false)
        dialog.setContentView(binding.root)

        val behaviour = BottomSheetBehavior.from(binding.root.parent as View)
        dialog.setOnShowListener(PlaylistPeekHeightListener(behaviour))
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet hidden drops the pending paths, so a later sheet starts with
                // none.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) pathList.clear()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // The sheet is shown before its list is wired, and the list fills when the playlists live
        // data delivers.
        dialog.show()

        binding.recyclerPlayList.hasFixedSize()
        binding.recyclerPlayList.layoutManager = LinearLayoutManager(this)
        // The playlist listener dismisses this sheet on failure or when pathList is empty, and
        // keeps it open after a successful insert.
        val playlistAdapter = DialogPlaylistAdapter(this, true, VideoActivityPlaylistAdapterListener(this, dialog))
        binding.recyclerPlayList.adapter = playlistAdapter
        val playlists = mvvm!!.getPlayList()
        val observer = PlaylistObserver(playlistAdapter)
        // An observer tied to the activity would otherwise stay until the activity is destroyed;
        // the dismiss listener below removes it when the sheet closes.
        playlists.observe(this, observer)
        // The sheet's list stops following the playlists once the sheet is closed.
        dialog.setOnDismissListener { playlists.removeObserver(observer) }

        binding.createPlayList.setOnClickListener(VideoActivityPlaylistCreateClickListener(this, dialog))
    }

    /**
     * The radio listeners write the pending choice into the refs; Save applies and stores it.
     */
    private fun actionView() {
        val dialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        val binding = BsSortVideoBinding.inflate(LayoutInflater.from(this), window.decorView as ViewGroup, false)
        dialog.setContentView(binding.root)
        dialog.setOnShowListener(ActionViewPeekListener(BottomSheetBehavior.from(binding.root.parent as View)))
        dialog.show()

        // IntRef starts at 0 and ObjectRef at null, so pressing Save with no radio changed passes
        // 0 and null.
        val layoutResult = Ref.IntRef()
        val sort = Ref.ObjectRef<String?>()
        // The radios are checked from preferences before their listeners are attached, so these
        // initial checks write nothing into the refs.
        binding.layoutModeGroup.check(
            if (MyPref.get(MyPref.Key.LISTGRID, MyPref.Value.LIST.name) == MyPref.Value.GRID.name) R.id.gridView
            else R.id.listView
        )
        binding.sortByGroup.check(
            when (MyPref.get(MyPref.Key.SORT, MyPref.Value.NAME.name)) {
                MyPref.Value.PLAYED.name -> R.id.sortByPlayed
                MyPref.Value.DATE.name -> R.id.sortByDate
                MyPref.Value.DURATION.name -> R.id.sortByDuration
                MyPref.Value.SIZE.name -> R.id.sortBySize
                else -> R.id.sortByName
            }
        )
        binding.layoutModeGroup.setOnCheckedChangeListener(LayoutRadioListener(layoutResult))
        binding.sortByGroup.setOnCheckedChangeListener(SortRadioListener(sort))

        binding.save.setOnClickListener(ViewMenuClickListener(this, layoutResult, sort, dialog))
        binding.cancel.setOnClickListener(ViewMenuDismissListener(dialog))
    }

    /**
     * Shows the bar with the given icon, text and tint for 2500 ms; a second call within that time
     * replaces the content and restarts the 2500 ms from the new call.
     */
    fun toggleMessage(icon: Int, message: String, color: Int) {
        messageHandler.removeCallbacks(hideMessage)
        Views.setVisible(bind.view)
        Views.setVisible(bind.messageBar)
        bind.messageText.text = message
        bind.mIcon.setImageResource(icon)
        bind.mIcon.setColorFilter(color)
        messageHandler.postDelayed(hideMessage, 2500)
    }
}
