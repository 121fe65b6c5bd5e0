/*
 * Shows the device's videos in a list or grid that follows a LiveData from the view model, and
 * lets the user search, play, multi-select, sort, switch layout, refresh, and open properties or
 * playlist sheets. onCreate gets the view model and database; onCreateView builds the binding and
 * wires the toolbar, floating play button, swipe refresh, search and back handling, and
 * initRecyclerView then creates the adapter and starts observing through updateList. Taps and long
 * presses come back from the adapter through VideoListener: a tap starts VideoPlayer with the
 * shown list as its queue, and a long press enters action mode, where multiSelect keeps
 * selectionList and selectedList in step until closeActionMode clears them. The work inside the
 * properties, playlist and view-option sheets is handed to listener classes that are given this
 * fragment.
 */
package com.zenvito.mplayer.activity.video

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.DimensUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.HomeScreen
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.adapters.video.VideoAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.databinding.BsSortVideoBinding
import com.zenvito.mplayer.databinding.FragmentVideosBinding
import com.zenvito.mplayer.interfaces.VideoListener
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.media.video.VideoLoader
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.color.Color
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.extension.SwitchFragment
import com.zenvito.utility.extension.Views.setGone
import com.zenvito.utility.extension.Views.setVisible
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import com.zenvito.utility.widget.recyclerview.SpanCount
import kotlin.jvm.internal.Ref

import java.io.File

// region Overview
/* 
This is the video fragment file which contains all the logic and methods regarding the video fragment
 */
// endregion

class VideoFragment : Fragment(), VideoListener, DialogPlaylistAdapter.Listener {
    /**
     * Throws if read before onCreateView has set _binding, so every view access in this class
     * depends on that order.
     */
    internal val bind get() = _binding!!
    private var _binding: FragmentVideosBinding? = null
    /**
     * Created in initRecyclerView and read with !! by the observer, the search filter, taps and
     * closeActionMode, so none of those may run before it exists.
     */
    var adapter: VideoAdapter? = null
    /**
     * Scoped to this fragment by ViewModelProvider in onCreate, and the source of both the video
     * list and the playlists.
     */
    internal lateinit var mvvm: VideoViewModel
    var db: MyDatabase? = null

    // region Multi-Select
    var isMultiSelect = false
    /**
     * Non-null only while the selection action bar is up; multiSelect does nothing while it is
     * null.
     */
    var mActionMode: ActionMode? = null
    /**
     * Passed to the adapter and toggled by multiSelect together with selectedList, so after every
     * toggle both hold the same videos.
     */
    var selectionList: MutableList<Videos> = ArrayList()
    /**
     * Changed in the same steps as selectionList and cleared with it in closeActionMode.
     */
    var selectedList: MutableList<Videos> = ArrayList()
    // endregion

    var pathList: MutableList<String> = ArrayList() // paths list which will be passed to multiple model
    var layoutManager: GridLayoutManager? = null // layout manager for recycler view
    lateinit var prDialog: BottomSheetDialog // properties dialog
    /**
     * Cleared and refilled on every tap before it is sent to VideoPlayer as the play queue.
     */
    var paths = ArrayList<VideoPaths>() // video paths list which will be passed to any module
    /**
     * Set in onCreateView and removed again in onDestroyView.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback // current local back press callback
    internal var videoData: LiveData<List<Videos>>? = null // the sorted list the screen observes now
    /**
     * A dedicated handler, so that removeCallbacksAndMessages(null) in toggleMessage cancels only
     * message-bar hides and no other posted work.
     */
    private val messageHandler = Handler(Looper.getMainLooper())
    private var shiftedCenter: Point? = null // the search reveal center already moved for this view

    /**
     * Runs before the view exists, so the view model and database are ready by the time
     * onCreateView and initRecyclerView use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider hands back the same view model for this fragment, so the data survives the
        // view being rebuilt.
        mvvm = ViewModelProvider(this)[VideoViewModel::class.java]
        db = MyDatabase.getInstance(requireContext())
        // Starts the Google Mobile Ads SDK with an empty completion callback.
        MobileAds.initialize(requireContext()) {}
    }

    /**
     * The binding has to be inflated first, because every step below reaches views through bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideosBinding.inflate(layoutInflater, container, false)
        (activity as MainActivity).setSupportActionBar(bind.toolbar)  // setting custom toolbar as actionbar
        // Without this, onCreateOptionsMenu is never called for this fragment, and the search item
        // and its reveal shift are never set up.
        setHasOptionsMenu(true)
        (activity as MainActivity).invalidateOptionsMenu()
        // The app bar stays flat here and is raised to 5 only while search is open.
        ViewCompat.setElevation(bind.appbar, 0f)

        // The FLOATING_BUTTON preference, true by default, decides whether the button is animated
        // and shown or hidden for good.
        bind.playBtn.apply {
            if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true)) {

                // region Float Button

                val animUp = AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_up)
                val animDown =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_down)

                // play button animation on launch
                Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
                    override fun run() {
                        bind.playBtn.startAnimation(animUp)
                        bind.playBtn.setVisible()
                    }
                }, 800)

                // nested scroll animation
                bind.nestedScroll.setOnScrollChangeListener(object :
                    NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(
                        v: NestedScrollView,
                        scrollX: Int,
                        scrollY: Int,
                        oldScrollX: Int,
                        oldScrollY: Int,
                    ) {
                        // The button is left alone during multi-select, because longTouch hides it
                        // for that mode.
                        if (!isMultiSelect) {
                            // Scrolling down hides the button and scrolling up shows it again. For
                            // example, oldScrollY 250 to scrollY 300 hides it, and 300 back to 250
                            // shows it.
                            if (scrollY > oldScrollY) {
                                if (bind.playBtn.visibility == View.VISIBLE) {
                                    bind.playBtn.startAnimation(animDown)
                                    bind.playBtn.setGone()
                                }
                            } else if (scrollY < oldScrollY) {
                                if (bind.playBtn.visibility == View.GONE) {
                                    bind.playBtn.startAnimation(animUp)
                                    bind.playBtn.setVisible()
                                }
                            }
                            // Reaching the very bottom also hides the button. With a 2000 px child
                            // in an 800 px view, the end is scrollY 1200.
                            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                                if (bind.playBtn.visibility == View.VISIBLE) {
                                    bind.playBtn.startAnimation(animDown)
                                    bind.playBtn.setGone()
                                }
                            }

                            // Back at the top, the button is always brought back.
                            if (scrollY == 0) {
                                if (bind.playBtn.visibility == View.GONE) {
                                    bind.playBtn.startAnimation(animUp)
                                    bind.playBtn.setVisible()
                                }
                            }
                        }
                    }
                })

                // endregion

            } else {
                bind.playBtn.setGone()
            }
        }

        // region Refresh Logic

        // switch refresh layout color according to theme
        bind.swipeLayout.setColorSchemeColors(
            Color.selectColor(
                requireContext(),
                R.attr.colorAccent
            )
        )

        // A pull shows the spinner and rescans, and refreshList turns the spinner off when the
        // loader reports success or failure.
        bind.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                bind.swipeLayout.isRefreshing = true
                refreshList()
            }
        })

        // endregion

        // region Recycler View

        initRecyclerView()

        // endregion

        // region Play Button Click Listener

        // play last video from history onClick of floating button
        bind.playBtn.setOnClickListener(object : View.OnClickListener {
            // Plays the most recently added history entry on its own, as a one-item queue.
            override fun onClick(v: View?) {
                // if searchView is open then closes it
                if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()

                // add to video player
                val historyVideo = db!!.historyDao().getAll().sortedByDescending { it.added }
                if (!historyVideo.isNullOrEmpty()) {
                    // The entry is played only if its path is still in the video table; otherwise
                    // the same no-history message is shown as for an empty history.
                    if (db!!.videoDao().isPathExists(historyVideo[0].path!!)) {
                        startActivity(
                            Intent(
                                requireContext(),
                                VideoPlayer::class.java
                            ).putParcelableArrayListExtra(
                                "paths",
                                arrayListOf(VideoPaths(historyVideo[0].path))
                            ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                    } else {
                        toggleMessage(
                            R.drawable.ic_warning,
                            getString(R.string.no_history_available),
                            android.graphics.Color.RED
                        )
                    }
                } else {
                    toggleMessage(
                        R.drawable.ic_warning, getString(R.string.no_history_available),
                        android.graphics.Color.RED
                    )
                }
            }
        })

        // endregion

        search()  // search view onQueryTextChange() elevation etc.
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to a full-screen edit box, and
        // IME_ACTION_NONE gives the enter key no action.
        bind.searchView.searchEditText.apply {
            imeOptions =
                EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NONE
        }


        // handle back press using callback
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first back press closes an open search, and the screen stays put.
                if (bind.searchView.isSearchOpen)
                    bind.searchView.closeSearch()
                else {
                    // The callback is disabled before the activity handles the press, so that this
                    // same callback does not catch the press again.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }

        // Register the onBackPressedCallback to handle back button presses
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)

        return bind.root
    }

    /**
     * Picks the layout from orientation and the LISTGRID preference, then builds the adapter with
     * that layout manager and starts observing the list.
     */
    private fun initRecyclerView() {
        bind.recyclerView.hasFixedSize()
        // List mode always uses a single-column GridLayoutManager, so the rest of the code handles
        // one layout manager type.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (MyPref.get(MyPref.Key.LISTGRID, MyPref.Value.LIST.name)
                == MyPref.Value.LIST.name
            ) {
                layoutManager = GridLayoutManager(requireContext(), 1)
                bind.recyclerView.layoutManager = layoutManager
            } else if (MyPref.get(
                    MyPref.Key.LISTGRID,
                    MyPref.Value.LIST.name
                ) == MyPref.Value.GRID.name
            ) {
                // In grid mode SpanCount gives the column count for a width value of 180 in
                // portrait and 200 in landscape.
                layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        SpanCount.getColumns(
                            requireContext(), 180F
                        )
                    )
                bind.recyclerView.layoutManager = layoutManager
                // The spacing decoration is added only for grid mode, and only once per call.
                bind.recyclerView.addItemDecoration(RecyclerEqualSpace(25, RecyclerEqualSpace.GRID, true))
            }
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (MyPref.get(MyPref.Key.LISTGRID, MyPref.Value.LIST.name)
                == MyPref.Value.LIST.name
            ) {
                layoutManager = GridLayoutManager(requireContext(), 1)
                bind.recyclerView.layoutManager = layoutManager
            } else if (MyPref.get(
                    MyPref.Key.LISTGRID,
                    MyPref.Value.LIST.name
                ) == MyPref.Value.GRID.name
            ) {
                layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        SpanCount.getColumns(
                            requireContext(), 200F
                        )
                    )
                bind.recyclerView.layoutManager = layoutManager
                bind.recyclerView.addItemDecoration(RecyclerEqualSpace(25, RecyclerEqualSpace.GRID, true))
            }
        }
        // The adapter is given selectionList itself, the list multiSelect changes, along with the
        // layout manager chosen above.
        adapter = VideoAdapter(requireContext(), layoutManager, this, selectionList)
        // Stable ids have to be set before the adapter is attached to the RecyclerView, because
        // the adapter refuses the change once it has observers.
        adapter!!.setHasStableIds(true)
        bind.recyclerView.adapter = adapter

        // Observing starts only after the adapter exists, because the observer calls
        // adapter!!.setNewVideo.
        updateList()
    }

    /**
     * This rescans device videos; the list itself updates through the ViewModel observer set in
     * updateList.
     */
    private fun refreshList() {
        // Both outcomes, loaded or failed, stop the spinner, so a failed scan does not leave it
        // turning.
        VideoLoader(requireContext()).loadDeviceVideos(object : VideoLoadListener {
            override fun onVideoLoaded(isLoaded: Boolean) {
                bind.swipeLayout.isRefreshing = false
            }

            override fun onFailed(e: Exception?) {
                bind.swipeLayout.isRefreshing = false
            }
        })
    }

    // to update the list according to changes observed by ViewModel
    private fun updateList() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. An
        // empty or null result hides the list and shows the no-video text. Each call gives a new
        // LiveData in the current sort, so the one observed before is let go first.
        videoData?.removeObservers(viewLifecycleOwner)
        // Each call takes a fresh LiveData from the view model and observes it.
        videoData = mvvm.videos()
        videoData!!.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                bind.recyclerView.setGone()
                bind.noVideo.setVisible()
                bind.noVideo.text = requireContext().getString(R.string.no_video_available)
            } else {
                bind.recyclerView.setVisible()
                bind.noVideo.setGone()
                // A non-empty list replaces the adapter's data and brings the list back in place
                // of the empty text.
                adapter!!.setNewVideo(it)
            }
        }
    }

    /**
     * Wires the search box to the adapter's filter, and sets what changes while search is open or
     * closed.
     */
    private fun search() {
        bind.searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke, including a null query, is passed to the adapter's filter,
                // which narrows what the list shows.
                adapter!!.filter.filter(newText)
                return true
            }

            // Returning false leaves submit and clear to the search view's own handling.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextCleared(): Boolean = false
        })

        bind.searchView.setOnSearchViewListener(object : SimpleSearchView.SearchViewListener {
            // While searching, the app bar is raised, pull-to-refresh is blocked and the play
            // button is hidden.
            override fun onSearchViewShown() {
                ViewCompat.setElevation(bind.appbar, 5f)
                bind.swipeLayout.isEnabled = false
                if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true))
                    if (bind.playBtn.visibility == View.VISIBLE) {
                        val anim = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.fav_scale_down
                        )
                        bind.playBtn.startAnimation(anim)
                        bind.playBtn.setGone()
                    }
            }

            // Closing search undoes what onSearchViewShown did, scrolls to the top and runs the
            // filter with an empty query.
            override fun onSearchViewClosed() {
                ViewCompat.setElevation(bind.appbar, 0f)
                bind.nestedScroll.smoothScrollTo(0, 0)
                adapter?.filter?.filter("")
                bind.swipeLayout.isEnabled = true
                if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true))
                    if (bind.playBtn.visibility == View.GONE) {
                        val anim = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.fav_scale_up
                        )
                        bind.playBtn.startAnimation(anim)
                        bind.playBtn.setVisible()
                    }
            }

            override fun onSearchViewShownAnimation() {}
            override fun onSearchViewClosedAnimation() {}

        })
    }

    /**
     * Called on rotation when the activity handles the change itself, so the grid is rebuilt in
     * place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only grid mode needs recomputing, because a list's single column does not depend on
        // width. The cell width is 180 in portrait and 200 in landscape, as in initRecyclerView.
        if (MyPref.get(MyPref.Key.LISTGRID, MyPref.Value.LIST.name)
            == MyPref.Value.GRID.name
        ) {
            layoutManager =
                GridLayoutManager(
                    requireContext(),
                    SpanCount.getColumns(
                        requireContext(),
                        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 200F else 180F
                    )
                )
            // Only the layout manager is replaced here; the spacing decoration set up in
            // initRecyclerView stays.
            bind.recyclerView.layoutManager = layoutManager
        }
    }

    override fun onStart() {
        super.onStart()

        //delete video which are not existing
        val histories = db!!.historyDao().getAll()
        for (i in histories) {
            if (File(i.path!!).exists().not()) db!!.historyDao().deleteItem(i.path)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rescans each time the screen returns to the front, so videos added or deleted elsewhere
        // appear.
        refreshList()

        //delete video which are not existing
        val histories = db!!.historyDao().getAll()
        for (i in histories) {
            if (File(i.path!!).exists().not()) db!!.historyDao().deleteItem(i.path)
        }
        // Drops any paths left over from an earlier playlist action.
        pathList.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items from piling up when the menu is built again.
        menu.clear()
        inflater.inflate(R.menu.video_home, menu)
        val item = menu.findItem(R.id.action_search) // search view actionBar
        // Ties the toolbar search item to the search view, so tapping it opens the view.
        bind.searchView.setMenuItem(item)
        // The reveal animation starts 40 dp left of the default center, measured in pixels for
        // this device. The search view keeps one center, so it is moved only on the first menu
        // built for this view.
        if (bind.searchView.revealAnimationCenter !== shiftedCenter) {
            bind.searchView.revealAnimationCenter.x -= DimensUtils.convertDpToPx(40, requireContext())
            // Keeping this exact Point makes the identity check above fail on later builds, so the
            // 40 dp shift is applied only once.
            shiftedCenter = bind.searchView.revealAnimationCenter
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Reopens HomeScreen as the only activity in a new task, with type "video".
            R.id.home_settings -> startActivity(
                Intent(requireActivity(), HomeScreen::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .putExtra("type", "video")
            )
            // Opens the sheet for layout and sort choices.
            R.id.action_view -> actionView()
            R.id.refresh -> {
                bind.swipeLayout.isRefreshing = true
                refreshList()
                // updateList observes the list anew, in place of the observer set before.
                updateList()
                // The spinner is forced off after 1200 ms, whatever the scan is still doing.
                Handler(Looper.myLooper()!!).postDelayed({
                    bind.swipeLayout.isRefreshing = false
                }, 1200)
            }
            R.id.folder -> {
                // Swaps this fragment for FolderFragment in the activity's fragment container, and
                // saves FOLDER as the preferred view.
                SwitchFragment.switch(
                    (activity as MainActivity).supportFragmentManager,
                    R.id.fragment,
                    FolderFragment(), "FOLDER"
                )
                MyPref.set(MyPref.Key.FOLDER, MyPref.Key.FOLDER.name)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In multi-select a tap toggles the item; otherwise it plays the item within the queue of
     * shown videos.
     */
    override fun onTouch(position: Int, videos: Videos) {
        if (isMultiSelect)
            multiSelect(videos)
        else {
            if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()
            // For example, with three shown videos and a tap on the second, VideoPlayer gets three
            // paths and position 1.
            paths.clear()
            // The list as shown (sorted and possibly filtered) is passed as the queue, and the
            // position picks the start item in it.
            adapter!!.vList.forEach {
                paths.add(VideoPaths(it.path))
            }
            startActivity(
                Intent(requireContext(), VideoPlayer::class.java)
                    .putParcelableArrayListExtra("paths", paths)
                    .putExtra("position", position)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }
    }

    /**
     * Toggles one video in both selection lists and shows the count as the action bar title. For
     * example, three videos picked gives the title "3".
     */
    private fun multiSelect(videos: Videos) {
        if (mActionMode != null) {
            if (selectionList.contains(videos)) {
                selectionList.remove(videos)
                selectedList.remove(videos)
            } else {
                selectionList.add(videos)
                selectedList.add(videos)
            }
            // Unselecting the last video ends action mode.
            if (selectionList.size > 0)
                mActionMode!!.title = selectionList.size.toString()
            else {
                if (mActionMode != null)
                    mActionMode!!.finish()
            }
        }
    }

    /**
     * The first long press turns on multi-select, blocks pull-to-refresh, starts the action bar
     * and hides the play button. Every long press, that one included, then toggles the pressed
     * video.
     */
    override fun longTouch(position: Int, videos: Videos) {
        if (!isMultiSelect) {
            isMultiSelect = true
            adapter!!.setMultiSelect(true)
            bind.swipeLayout.isEnabled = false
            mActionMode =
                (activity as AppCompatActivity).startSupportActionMode(
                    mActionModeCallback
                )
            if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true))
                if (bind.playBtn.visibility == View.VISIBLE) {
                    val anim = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.fav_scale_down
                    )
                    bind.playBtn.startAnimation(anim)
                    bind.playBtn.setGone()
                }
        }
        multiSelect(videos)
    }

    /**
     * action mode callback for multiSelection
     */
    private val mActionModeCallback = VideoActionModeCallback(this)

    /**
     * close mode option
     */
    fun closeActionMode() {
        if (mActionMode != null) {
            selectionList.clear()
            selectedList.clear()
            isMultiSelect = false
            mActionMode!!.finish()
            ViewCompat.setElevation(bind.appbar, 0f)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Opens a bottom sheet of six actions for one video and opens it fully expanded.
     */
    override fun propertiesTouch(position: Int, videos: Videos) {
        prDialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
        prDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding: BsPropertiesBinding =
            BsPropertiesBinding.inflate(
                LayoutInflater.from(requireContext()),
                (requireActivity().window.decorView as ViewGroup), false
            )

        prDialog.setContentView(binding.root)

        binding.title.isSelected = true
        // The title is the video name without its extension, and isSelected lets a long title
        // scroll.
        binding.title.text = FileUtil.getBaseName(videos.videoName)
        binding.recyclerView.hasFixedSize()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // creating model for individual item for properties list
        val list: MutableList<PropertiesModel> = ArrayList()
        list.add(
            PropertiesModel(
                getString(R.string.play_continue),
                R.drawable.ic_continue
            )
        )
        list.add(
            PropertiesModel(
                getString(R.string.play_start),
                R.drawable.ic_play_corner
            )
        )
        list.add(
            PropertiesModel(
                getString(R.string.add_to_playlist),
                R.drawable.ic_add_fill_circle
            )
        )
        list.add(PropertiesModel(getString(R.string.share), R.drawable.ic_outline_share))
        list.add(PropertiesModel(getString(R.string.delete), R.drawable.ic_delete))
        list.add(
            PropertiesModel(
                getString(R.string.properties),
                R.drawable.ic_outline_info_24
            )
        )

        // The listener is given this fragment and the touched video, and it carries out whichever
        // entry is picked.
        val adapter = PropertiesAdapter(list, VideoFragmentPropertiesListener(this, videos))
        binding.recyclerView.adapter = adapter

        // The sheet's parent view is what BottomSheetBehavior controls, so it is available only
        // after setContentView.
        val bottomSheet: View = binding.root.parent as View
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // Expanding on show skips the half-open peek state.
        prDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        prDialog.show()
    }

    /**
     * playlist bottom sheet
     */
    @SuppressLint("InflateParams")
    fun playlistDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding: BsPlaylistBinding = BsPlaylistBinding.inflate(
            LayoutInflater.from(requireContext()),
            (requireActivity().window.decorView as ViewGroup), false
        )

        dialog.setContentView(binding.root)
        val bottomSheet: View = binding.root.parent as View
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // PeekHeightOnShowListener is given the behaviour and works on it when the sheet appears.
        dialog.setOnShowListener(PeekHeightOnShowListener(behaviour))
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once the sheet is swiped or closed to hidden, the pending paths are dropped.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    pathList.clear()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        dialog.show()

        binding.recyclerPlayList.hasFixedSize()
        binding.recyclerPlayList.layoutManager = LinearLayoutManager(requireContext())
        val playlistAdapter =
            DialogPlaylistAdapter(requireContext(), true, VideoFragmentPlaylistAdapterListener(this, dialog))
        binding.recyclerPlayList.adapter = playlistAdapter

        // The playlists are observed for the view's lifetime, but the dismiss listener below stops
        // the observing earlier.
        val playlists = mvvm.getPlayList()
        val observer = PlaylistAdapterObserver(playlistAdapter)
        playlists.observe(viewLifecycleOwner, observer)
        // The sheet's list stops following the playlists once the sheet is closed.
        dialog.setOnDismissListener { playlists.removeObserver(observer) }

        // The create button's listener is given this fragment and the sheet.
        binding.createPlayList.setOnClickListener(VideoFragmentPlaylistCreateClickListener(this, dialog))
    }

    /**
     * Required by DialogPlaylistAdapter.Listener; this fragment does nothing with the picked
     * playlist.
     */
    override fun listener(playlist: Playlist) {}

    /**
     * actionView bottomSheet
     */
    private fun actionView() {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
        val binding = BsSortVideoBinding.inflate(
            LayoutInflater.from(requireContext()),
            (requireActivity().window.decorView as ViewGroup), false
        )

        dialog.setContentView(binding.root)
        val bottomSheet: View = binding.root.parent as View
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        dialog.setOnShowListener(ActionViewPeekHeightListener(behaviour))
        dialog.show()

        // This holds the chosen layout (1 list, 2 grid) from the layout group; nothing is written
        // to prefs until Save is pressed.
        val layoutResult = Ref.IntRef()

        // set layout mode selection (list/grid)
        if (MyPref.get(
                MyPref.Key.LISTGRID,
                MyPref.Value.LIST.name
            ) == MyPref.Value.GRID.name
        ) binding.layoutModeGroup.check(R.id.gridView)
        else if (MyPref.get(
                MyPref.Key.LISTGRID,
                MyPref.Value.LIST.name
            ) == MyPref.Value.LIST.name
        ) binding.layoutModeGroup.check(R.id.listView)
        // From here on, each change in the layout group is written into layoutResult.
        binding.layoutModeGroup.setOnCheckedChangeListener(LayoutChoiceListener(layoutResult))

        // Its element stays null until a sort option is tapped, because the preselection below
        // happens before the listener is set.
        val sort = Ref.ObjectRef<String>()
        // With an unknown SORT value, no option is checked.
        if (MyPref.get(
                MyPref.Key.SORT,
                MyPref.Value.NAME.name
            ) == MyPref.Value.NAME.name
        ) binding.sortByGroup.check(R.id.sortByName)
        else if (MyPref.get(
                MyPref.Key.SORT,
                MyPref.Value.NAME.name
            ) == MyPref.Value.PLAYED.name
        ) binding.sortByGroup.check(R.id.sortByPlayed)
        else if (MyPref.get(
                MyPref.Key.SORT,
                MyPref.Value.NAME.name
            ) == MyPref.Value.DATE.name
        ) binding.sortByGroup.check(R.id.sortByDate)
        else if (MyPref.get(
                MyPref.Key.SORT,
                MyPref.Value.NAME.name
            ) == MyPref.Value.DURATION.name
        ) binding.sortByGroup.check(R.id.sortByDuration)
        else if (MyPref.get(
                MyPref.Key.SORT,
                MyPref.Value.NAME.name
            ) == MyPref.Value.SIZE.name
        ) binding.sortByGroup.check(R.id.sortBySize)
        // From here on, each change in the sort group is written into sort.
        binding.sortByGroup.setOnCheckedChangeListener(SortChoiceListener(sort))

        // Save gets both holders and the sheet, so it can apply the choices and close the sheet.
        binding.save.setOnClickListener(ViewMenuApplyListener(this, layoutResult, sort, dialog))

        binding.cancel.setOnClickListener(ViewMenuCloseListener(dialog))
    }

    /**
     * to toggle message and animation
     */
    internal fun toggleMessage(icon: Int, message: String, color: Int) {
        // show the message bar, then hide it again after a delay
        val runnable = Runnable {
            // The runnable reads _binding when it runs, so it skips the hide if no binding is set
            // by then.
            val bind = _binding ?: return@Runnable
            bind.view.setGone()
            bind.messageBar.setGone()
        }
        // A newer message cancels the hide an earlier one posted.
        messageHandler.removeCallbacksAndMessages(null)

        // The overlay view and the bar are shown together, and the runnable hides them together.
        bind.view.setVisible()
        bind.messageBar.setVisible()
        bind.messageText.text = message
        bind.mIcon.setImageResource(icon)
        bind.mIcon.setColorFilter(color)
        // The bar hides itself 2500 ms after the latest message.
        messageHandler.postDelayed(runnable, 2500)
    }

    /**
     * Tearing down the menu also ends any active multi-select and clears its lists.
     */
    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        closeActionMode()
    }

    /**
     * The back callback is disabled and unregistered, so it no longer catches back presses after
     * this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
    }
}
