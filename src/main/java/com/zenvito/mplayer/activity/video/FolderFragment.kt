/*
 * Shows the device's video folders as a vertical list, with optional horizontal rows of recently
 * added videos and watch history above it, a floating button that replays the newest history
 * entry, search that filters the folder list, and multi-select through a support action mode. Data
 * comes from VideoViewModel LiveData (folders, addedList, getHistoryList, getPlayList), observed
 * with the view's lifecycle and pushed into the adapters. onStart, onResume and refreshList each
 * delete history rows whose files are gone. onCreate must set mvvm and db before onCreateView uses
 * them. The binding exists only from onCreateView until onDestroy, so delayed callbacks read
 * _binding and stop when it is null.
 */
package com.zenvito.mplayer.activity.video

import android.content.Intent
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.DimensUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.HistoryActivity
import com.zenvito.mplayer.activity.HomeScreen
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.NewAddedActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.me.HistoryAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.adapters.video.AddedAdapter
import com.zenvito.mplayer.adapters.video.FolderAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.Folder
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.databinding.FragmentFolderBinding
import com.zenvito.mplayer.interfaces.AddedListener
import com.zenvito.mplayer.interfaces.FolderListener
import com.zenvito.mplayer.interfaces.HistoryListener
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.media.video.VideoLoader
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.color.Color
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.extension.SwitchFragment
import com.zenvito.utility.extension.Views
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import java.io.File

/**
 * Item taps come back here through the FolderAdapter, AddedAdapter and HistoryAdapter, which are
 * all built with this fragment as their listener; they arrive as onTouch, longTouch,
 * itemProperties, recyclerTouch and propertiesTouch.
 */
class FolderFragment : Fragment(), FolderListener, AddedListener, HistoryListener {
  private var _binding: FragmentFolderBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroy, which is why the posted runnables and
   * loader callbacks read _binding directly instead.
   */
  internal val bind get() = _binding!!

  private var mvvm: VideoViewModel? = null
  private var addedAdapter: AddedAdapter? = null
  /**
   * Set in onCreate; each database call in this class dereferences it with !!.
   */
  var db: MyDatabase? = null
  var folderAdapter: FolderAdapter? = null
  private var historyAdapter: HistoryAdapter? = null
  private var videoLoader: VideoLoader? = null
  var actionModeMenu: Menu? = null

  /**
   * This same list object is passed to FolderAdapter's constructor, and multiSelect and
   * closeActionMode change it in place.
   */
  var selectionList: MutableList<Folder> = ArrayList()
  /**
   * Holds the videoBucket strings of the selected folders, kept in step with selectionList by
   * multiSelect; cleared when a long press starts selection and when the playlist sheet is hidden.
   */
  var selectedList: MutableList<String> = ArrayList()
  var paths = ArrayList<VideoPaths>()

  var mActionMode: ActionMode? = null
  /**
   * True from the first long press until closeActionMode; while true, onTouch toggles selection
   * instead of opening the folder.
   */
  var isMultiSelect = false
  private val mActionModeCallback: ActionMode.Callback = FolderActionModeCallback(this)
  private lateinit var onBackPressedCallback: OnBackPressedCallback
  private lateinit var mInterstitialAd: InterstitialAd
  /**
   * Used only by toggleMessage, so clearing all of its callbacks there removes only pending
   * message hides.
   */
  private val messageHandler = Handler(Looper.getMainLooper())
  private var shiftedCenter: Point? = null // the search reveal center already moved for this view

  /**
   * The view model is scoped to this fragment, so it survives view recreation. The interstitial is
   * created here because recyclerTouch reads the lateinit field without a check.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mvvm = ViewModelProvider(this).get(VideoViewModel::class.java)
    db = MyDatabase.getInstance(requireContext())
    MobileAds.initialize(requireContext(), AdInitializationListener)
    loadInterstitialAd()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentFolderBinding.inflate(layoutInflater, container, false)
    (activity as MainActivity).setSupportActionBar(bind.toolbar)
    // Needed for onCreateOptionsMenu to run; the toolbar was made the action bar just before.
    setHasOptionsMenu(true)
    (activity as MainActivity).invalidateOptionsMenu()

    ViewCompat.setElevation(bind.appbar, 0f)

    // Preference defaults: the recent row is shown unless turned off, the history row is hidden
    // unless turned on, and the floating button is shown unless turned off.
    if (MyPref.get(MyPref.Key.RECENT_ADD, true)) {
      Views.setVisible(bind.recentGroup)
      newAddedRecyclerView()
    } else Views.setGone(bind.recentGroup)

    if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) {
      Views.setVisible(bind.historyGroup)
      initHistoryRecyclerView()
    } else Views.setGone(bind.historyGroup)

    if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true)) {
      val upAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_up)
      val downAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_down)

      // The play button first appears 800 ms after the view is built, with the scale-up animation.
      Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
        override fun run() {
          // The fragment may be gone by then (its binding is released in onDestroy).
          val bind = _binding ?: return
          bind.playBtn.startAnimation(upAnim)
          Views.setVisible(bind.playBtn)
        }
      }, 800)

      bind.nestedScroll.setOnScrollChangeListener(object :
        NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(
          v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
        ) {

          // Scrolling down hides the button and scrolling up shows it; the visibility checks keep
          // the animation from restarting on every scroll event.
          if (scrollY > oldScrollY) {
            if (bind.playBtn.visibility == View.VISIBLE) {
              bind.playBtn.startAnimation(downAnim)
              Views.setGone(bind.playBtn)
            }

          } else if (scrollY < oldScrollY) {
            if (bind.playBtn.visibility == View.GONE) {
              bind.playBtn.startAnimation(upAnim)
              Views.setVisible(bind.playBtn)
            }
          }

          // Bottom of the content: scrollY equals content height minus viewport height (for
          // example 2000 − 800 = 1200), so the button is hidden there and shown again at scrollY
          // 0.
          if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            if (bind.playBtn.visibility == View.VISIBLE) {
              bind.playBtn.startAnimation(downAnim)
              Views.setGone(bind.playBtn)
            }
          }
          if (scrollY == 0) {
            if (bind.playBtn.visibility == View.GONE) {
              bind.playBtn.startAnimation(upAnim)
              Views.setVisible(bind.playBtn)
            }
          }
        }
      })
    } else Views.setGone(bind.playBtn)

    // The header is shown only if at least one of the two rows is visible.
    if (bind.recentGroup.visibility == View.GONE && bind.historyGroup.visibility == View.GONE) {
      Views.setGone(bind.mainTextHeader)
    } else Views.setVisible(bind.mainTextHeader)

    bind.hisDelete.setOnClickListener(HistoryDeleteClickListener(this))

    initRecyclerView()

    bind.playBtn.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()

        // Sorting by added descending puts the newest entry at index 0. It is played only while
        // its path is still in the video table; otherwise, as with an empty history, a red warning
        // is shown.
        val getAllHistory = db!!.historyDao().getAll().sortedByDescending { it.added }
        if (getAllHistory.isNotEmpty()) {

          if (db!!.videoDao().isPathExists(getAllHistory[0].path!!)) {
            val intent = Intent(requireContext(), VideoPlayer::class.java)
            intent.putParcelableArrayListExtra("paths", arrayListOf(VideoPaths(getAllHistory[0].path)))
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
          } else {
            toggleMessage(
              R.drawable.ic_warning, getString(R.string.no_history_available), android.graphics.Color.RED
            )
          }
        } else {
          toggleMessage(R.drawable.ic_warning, getString(R.string.no_history_available), android.graphics.Color.RED)
        }
      }
    })

    bind.swipeLayout.setColorSchemeColors(Color.selectColor(requireContext(), R.attr.colorAccent))
    bind.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
      override fun onRefresh() {
        // The spinner is turned off by the loader callbacks inside refreshList.
        bind.swipeLayout.isRefreshing = true
        refreshList()
      }
    })
    bind.mainTextHeader.text = getString(R.string.folder)
    // Back closes an open search first. Otherwise the callback disables itself before
    // re-dispatching, so the activity's own back handling runs instead of this callback again.
    onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()
        else {
          this.isEnabled = false
          requireActivity().onBackPressed()
        }
      }
    }
    // Registered without a lifecycle owner, so onDestroyView removes it by hand.
    requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    search()
    bind.searchView.searchEditText.imeOptions = EditorInfo.IME_ACTION_NONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    return bind.root
  }

  /**
   * Each text change filters the folder adapter. Submit and clear return false, leaving the search
   * view's own handling in place.
   */
  private fun search() {
    bind.searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
      override fun onQueryTextChange(newText: String): Boolean {
        folderAdapter!!.filter.filter(newText)
        return true
      }

      override fun onQueryTextSubmit(query: String): Boolean {
        return false
      }

      override fun onQueryTextCleared(): Boolean {
        return false
      }
    })
    bind.searchView.setOnSearchViewListener(object : SimpleSearchView.SearchViewListener {
      // While search is open, the rows, swipe refresh and play button are hidden and the app bar
      // gets a 5f elevation, so only the filtered folder list shows.
      override fun onSearchViewShown() {
        if (MyPref.get(MyPref.Key.RECENT_ADD, true)) Views.setGone(bind.recentGroup)
        if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) Views.setGone(bind.historyGroup)
        ViewCompat.setElevation(bind.appbar, 5f)
        bind.swipeLayout.isEnabled = false

        if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true)) {
          if (bind.playBtn.visibility == View.VISIBLE) {
            val downAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_down)
            bind.playBtn.startAnimation(downAnim)
            Views.setGone(bind.playBtn)
          }
        }
      }

      override fun onSearchViewShownAnimation() {}
      override fun onSearchViewClosed() {
        // An empty filter restores the full folder list before the other views come back.
        folderAdapter!!.filter.filter("")
        if (MyPref.get(MyPref.Key.RECENT_ADD, true)) Views.setVisible(bind.recentGroup)
        if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) Views.setVisible(bind.historyGroup)
        // Scrolls to the top so that the restored rows are in view.
        bind.nestedScroll.scrollTo(0, 0)
        ViewCompat.setElevation(bind.appbar, 0f)
        bind.swipeLayout.isEnabled = true

        if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true)) {
          if (bind.playBtn.visibility == View.GONE) {
            val upAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_up)
            bind.playBtn.startAnimation(upAnim)
            Views.setVisible(bind.playBtn)
          }
        }
      }

      override fun onSearchViewClosedAnimation() {}
    })
  }

  /**
   * Builds the recently added row; an empty list hides its title views but leaves the row's group
   * as set by onCreateView.
   */
  private fun newAddedRecyclerView() {
    bind.newAddedRecyclerView.hasFixedSize()
    addedAdapter = AddedAdapter(requireContext(), this@FolderFragment, AddedAdapter.FIRST)
    bind.newAddedRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    bind.newAddedRecyclerView.addItemDecoration(RecyclerEqualSpace(18, RecyclerEqualSpace.HORIZONTAL, true))
    bind.newAddedRecyclerView.adapter = addedAdapter
    mvvm!!.addedList().observe(viewLifecycleOwner, Observer { videos ->
      if (videos.isEmpty()) {
        Views.setGone(bind.recent)
        Views.setGone(bind.tag)
      } else {
        Views.setVisible(bind.recent)
        Views.setVisible(bind.tag)
        addedAdapter!!.setNewAdded(videos)
      }
    })
  }

  private fun initHistoryRecyclerView() {
    bind.historyRecyclerView.hasFixedSize()
    historyAdapter = HistoryAdapter(requireContext(), HistoryAdapter.FIRST, this@FolderFragment)
    bind.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    bind.historyRecyclerView.addItemDecoration(RecyclerEqualSpace(18, RecyclerEqualSpace.HORIZONTAL, true))
    bind.historyRecyclerView.adapter = historyAdapter
    // An empty history hides the whole history group; otherwise the list is replaced and scrolled
    // back to its first item.
    mvvm!!.getHistoryList().observe(viewLifecycleOwner, Observer { histories ->
      if (histories.isEmpty()) Views.setGone(bind.historyGroup)
      else {
        Views.setVisible(bind.historyGroup)
        historyAdapter!!.setHistoryList(histories)
        bind.historyRecyclerView.scrollToPosition(0)
      }
    })
  }

  private fun initRecyclerView() {
    bind.mRecyclerView.hasFixedSize()
    bind.mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    // Built with selectionList so the adapter and this fragment work on the same selection.
    folderAdapter = FolderAdapter(requireContext(), this@FolderFragment, selectionList)
    folderAdapter!!.setHasStableIds(true)
    bind.mRecyclerView.adapter = folderAdapter
    updateList()
  }

  /**
   * Each call adds another observer to folders(), tied to the current view's lifecycle.
   */
  private fun updateList() {
    mvvm!!.folders().observe(viewLifecycleOwner, Observer { folders ->
      if (folders.isEmpty()) {
        // An empty result shows the no-video view in place of the header and list.
        Views.setGone(bind.mainTextHeader)
        Views.setGone(bind.mRecyclerView)
        Views.setVisible(bind.noVideo)
      } else {
        // The header comes back as onCreateView shows it: when the recent or history row is on.
        if (MyPref.get(MyPref.Key.RECENT_ADD, true) || MyPref.get(MyPref.Key.HISTORY_ADD, false)) {
          Views.setVisible(bind.mainTextHeader)
        }
        Views.setVisible(bind.mRecyclerView)
        Views.setGone(bind.noVideo)
        // The adapter takes a MutableList, so the observed list is cast.
        folderAdapter!!.setFolderList(folders as MutableList<Folder>)
      }
    })
  }

  /**
   * Deletes history rows whose file no longer exists on disk; a row with a null path throws at the
   * !!.
   */
  override fun onStart() {
    super.onStart()
    val getAllHistory = db!!.historyDao().getAll()
    for (his in getAllHistory) {
      val path = his.path
      val file = File(path!!)
      if (!file.exists()) {
        db!!.historyDao().deleteItem(his.path)
      }
    }
  }

  /**
   * Starts a device video scan; its listener stops the swipe spinner on either success or failure.
   * Then it re-observes the folder list, purges missing history files and re-observes the rows
   * that are turned on.
   */
  fun refreshList() {
    videoLoader = VideoLoader(requireContext())
    videoLoader?.loadDeviceVideos(object : VideoLoadListener {
      override fun onVideoLoaded(isLoaded: Boolean) {
        // The fragment may be gone by the time the scan ends (its binding is released in onDestroy).
        val bind = _binding ?: return
        bind.swipeLayout.isRefreshing = false
      }

      override fun onFailed(e: Exception?) {
        val bind = _binding ?: return
        bind.swipeLayout.isRefreshing = false
      }
    })
    updateList()
    val getAllHistory = db!!.historyDao().getAll()
    for (his in getAllHistory) {
      val path = his.path
      val file = File(path!!)
      if (!file.exists()) {
        db!!.historyDao().deleteItem(his.path)
      }
    }
    // addedAdapter and historyAdapter exist only if their rows were on when onCreateView ran, so
    // changing a preference without rebuilding the view leaves them null here.
    if (MyPref.get(MyPref.Key.RECENT_ADD, true)) {
      mvvm!!.addedList().observe(viewLifecycleOwner, Observer { videosList ->
        if (videosList.isEmpty()) {
          Views.setGone(bind.recent)
          Views.setGone(bind.tag)
        } else {
          Views.setVisible(bind.recent)
          Views.setVisible(bind.tag)
          addedAdapter!!.setNewAdded(videosList)
        }
      })
    }
    if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) {
      mvvm!!.getHistoryList().observe(viewLifecycleOwner, Observer { histories ->
        if (histories.isEmpty()) Views.setGone(bind.historyGroup)
        else {
          Views.setVisible(bind.historyGroup)
          historyAdapter!!.setHistoryList(histories)
          bind.historyRecyclerView.scrollToPosition(0)
        }
      })
    }
  }

  /**
   * Runs a full refresh each time the fragment resumes, then purges missing history files once
   * more.
   */
  override fun onResume() {
    super.onResume()
    refreshList()
    if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) bind.historyRecyclerView.scrollToPosition(0)

    val getAllHistory = db!!.historyDao().getAll()
    for (his in getAllHistory) {
      val path = his.path
      if (!File(path!!).exists()) {
        db!!.historyDao().deleteItem(his.path)
      }
    }
  }

  /**
   * Links the search item to the search view, so the menu item opens it.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    menu.clear() // make sure there are no other menus
    inflater.inflate(R.menu.folder_menu, menu)
    val item = menu.findItem(R.id.action_search)
    bind.searchView.setMenuItem(item)

    val p = bind.searchView.revealAnimationCenter
    // Moves the reveal animation's center 40 dp to the left of its default point. The search view
    // keeps one center, so it is moved only on the first menu built for this view.
    if (p !== shiftedCenter) {
      p.x -= DimensUtils.convertDpToPx(40, requireContext())
      shiftedCenter = p
    }
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * The refresh item shows the spinner and then forces it off after 1200 ms, whether or not the
   * scan has finished.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.refresh -> {
        bind.swipeLayout.isRefreshing = true
        refreshList()
        updateList()

        Handler(Looper.myLooper()!!).postDelayed({
          val bind = _binding ?: return@postDelayed
          bind.swipeLayout.isRefreshing = false
        }, 1200)
      }
      // Replaces this fragment with the file view and stores the VIDEOS key name under FOLDER, so
      // that choice is kept.
      R.id.file -> {
        SwitchFragment.switch((activity as MainActivity).supportFragmentManager, R.id.fragment, VideoFragment(), "FILE")
        MyPref.set(MyPref.Key.FOLDER, MyPref.Key.VIDEOS.name)
      }
      // Restarts HomeScreen in a cleared task, passing "folder" as its type extra.
      R.id.home_settings -> {
        val intent = Intent(requireActivity(), HomeScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("type", "folder")
        startActivity(intent)
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Opens a bottom sheet of five folder actions; FolderPropertiesListener receives the chosen one
   * together with the folder, the dialog and the sheet binding.
   */
  override fun itemProperties(position: Int, folder: Folder) {
    val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val binding: BsPropertiesBinding =
      BsPropertiesBinding.inflate(layoutInflater, requireActivity().window.decorView as ViewGroup, false)
    bottomSheetDialog.setContentView(binding.root)

    // BottomSheetBehavior is attached to the parent the dialog wraps the content in, not to the
    // content itself.
    val parent = binding.root.parent as View
    val sheetBehavior = BottomSheetBehavior.from(parent)
    bottomSheetDialog.setOnShowListener(BottomSheetPeekListener(sheetBehavior))
    bottomSheetDialog.show()

    // A bucket of "0" is shown with the root label instead of its raw name.
    if (folder.videoBucket == "0") binding.title.text = getString(R.string.root)
    else binding.title.text = folder.videoBucket

    binding.recyclerView.hasFixedSize()
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    val list: MutableList<PropertiesModel> = mutableListOf(
      PropertiesModel(getString(R.string.play_all), R.drawable.ic_play_corner),
      PropertiesModel(getString(R.string.add_to_playlist), R.drawable.ic_add_fill_circle),
      PropertiesModel(getString(R.string.share), R.drawable.ic_outline_share),
      PropertiesModel(getString(R.string.delete), R.drawable.ic_delete),
      PropertiesModel(
        getString(R.string.properties), R.drawable.ic_outline_info_24
      )
    )

    val adapter = PropertiesAdapter(list, FolderPropertiesListener(this@FolderFragment, folder, bottomSheetDialog, binding))
    binding.recyclerView.adapter = adapter
  }

  /**
   * Opens the playlist picker sheet. Its adapter listener and create button receive this fragment
   * and the dialog; selectedList is cleared once the sheet reaches STATE_HIDDEN.
   */
  fun playlistDialog() {
    val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val binding: BsPlaylistBinding = BsPlaylistBinding.inflate(
      LayoutInflater.from(requireContext()), requireActivity().window.decorView as ViewGroup,
      false
    )
    bottomSheetDialog.setContentView(binding.root)
    val parent = binding.root.parent as View
    val sheetBehavior = BottomSheetBehavior.from(parent)
    bottomSheetDialog.setOnShowListener(PlaylistPeekListener(sheetBehavior))
    sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) selectedList.clear()
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
    bottomSheetDialog.show()

    binding.recyclerPlayList.hasFixedSize()
    binding.recyclerPlayList.layoutManager = LinearLayoutManager(requireContext())
    val playlistsAdapter = DialogPlaylistAdapter(requireContext(), true, FolderFragmentPlaylistAdapterListener(this@FolderFragment, bottomSheetDialog))
    binding.recyclerPlayList.adapter = playlistsAdapter
    val playlists = mvvm!!.getPlayList()
    val observer = PlaylistObserver(playlistsAdapter)
    playlists.observe(viewLifecycleOwner, observer)
    // The sheet's list stops following the playlists once the sheet is closed.
    bottomSheetDialog.setOnDismissListener { playlists.removeObserver(observer) }

    binding.createPlayList.setOnClickListener(FolderFragmentPlaylistCreateClickListener(this, bottomSheetDialog))
  }

  /**
   * Outside multi-select, this closes any open search and opens VideoActivity with the bucket as
   * the "folder" extra; a null bucket is passed as the string "null".
   */
  override fun onTouch(position: Int, folder: Folder) {
    if (isMultiSelect) multiSelect(folder)
    else {
      if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()
      val intent = Intent(requireContext(), VideoActivity::class.java)
      intent.putExtra("folder", folder.videoBucket.toString())
      startActivity(intent)
    }
  }

  /**
   * The first long press turns on multi-select, starts the action mode and hides the rows, swipe
   * refresh and play button. Every long press then toggles the pressed folder, so a long press on
   * a folder that is already selected removes it.
   */
  override fun longTouch(position: Int, folder: Folder) {
    if (!isMultiSelect) {
      isMultiSelect = true
      selectedList.clear()
      folderAdapter!!.multiSelect(true)
      mActionMode = (activity as AppCompatActivity?)!!.startSupportActionMode(mActionModeCallback)
      bind.swipeLayout.isEnabled = false

      if (MyPref.get(MyPref.Key.RECENT_ADD, true)) Views.setGone(bind.recentGroup)
      if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) Views.setGone(bind.historyGroup)
      if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true)) {
        if (bind.playBtn.visibility == View.VISIBLE) {
          val downAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fav_scale_down)
          bind.playBtn.startAnimation(downAnim)
          Views.setGone(bind.playBtn)
        }
      }
    }
    multiSelect(folder)
  }

  /**
   * Toggles the folder in both selection lists and shows the count as the action mode title. For
   * example, selecting A and B shows "2", tapping B shows "1", and tapping A leaves none, which
   * finishes the mode. It does nothing while mActionMode is null, and a null bucket throws when
   * added.
   */
  private fun multiSelect(folder: Folder) {
    if (mActionMode != null) {
      if (selectionList.contains(folder)) {
        selectionList.remove(folder)
        folder.videoBucket?.let { selectedList.remove(it) }
      } else {
        selectionList.add(folder)
        selectedList.add(folder.videoBucket!!)
      }
      if (selectionList.size > 0) mActionMode!!.title = selectionList.size.toString()
      else mActionMode?.finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops a device scan that may still be running.
    videoLoader?.abortLoadVideos()
    // An open action mode is ended while the binding is there, as its end resets the views.
    closeActionMode()
    _binding = null
  }

  /**
   * Clears the selection and leaves multi-select before finishing the mode; mActionMode itself is
   * not reset here.
   */
  fun closeActionMode() {
    if (mActionMode != null) {
      selectionList.clear()
      isMultiSelect = false
      mActionMode!!.finish()
    }
  }

  /**
   * Tearing down the options menu also ends any open selection.
   */
  override fun onDestroyOptionsMenu() {
    super.onDestroyOptionsMenu()
    closeActionMode()
  }

  /**
   * Removes the back callback registered in onCreateView, so each new view registers exactly one.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    onBackPressedCallback.isEnabled = false
    onBackPressedCallback.remove()
  }

  /**
   * Shows the message bar with the icon tinted in the given color, then hides it after 2500 ms
   * unless a newer message replaces it first.
   */
  fun toggleMessage(mIcon: Int, message: String, color: Int) {
    val runnable = Runnable {
      val bind = _binding ?: return@Runnable
      Views.setGone(bind.view)
      Views.setGone(bind.messageBar)
    }

    // A newer message cancels the hide an earlier one posted.
    messageHandler.removeCallbacksAndMessages(null)
    Views.setVisible(bind.view)
    Views.setVisible(bind.messageBar)
    bind.messageText.text = message
    bind.mIcon.setImageResource(mIcon)
    bind.mIcon.setColorFilter(color)

    // Hide the views after 2.5 seconds.
    messageHandler.postDelayed(runnable, 2500)
  }

  /**
   * Creates the interstitial and starts loading it; recyclerTouch shows it only after it has
   * loaded.
   */
  private fun loadInterstitialAd() {
    mInterstitialAd = InterstitialAd(requireContext())
    mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    mInterstitialAd.loadAd(AdRequest.Builder().build())
  }

  /**
   * Positions 0 to 8 play that single video. Position 9 or later opens NewAddedActivity instead
   * and shows the interstitial if it has loaded.
   */
  override fun recyclerTouch(position: Int, videos: Videos, itemCount: Int) {
    if (position >= 9) {
      startActivity(Intent(requireContext(), NewAddedActivity::class.java))
      if (mInterstitialAd.isLoaded) mInterstitialAd.show()
    } else {
      val play = ArrayList<VideoPaths>()
      play.add(VideoPaths(videos.path))
      val intent = Intent(requireContext(), VideoPlayer::class.java)
      intent.putParcelableArrayListExtra("paths", play)
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()
      startActivity(intent)
    }
  }

  /**
   * Long presses on the recently added row have no action here.
   */
  override fun propertiesTouch(position: Int, videos: Videos, itemCount: Int) {}
  /**
   * Same split as the recently added row: positions from 9 up open HistoryActivity, and lower
   * positions play that history entry's path.
   */
  override fun recyclerTouch(position: Int, history: History, itemCount: Int) {
    if (position >= 9) {
      startActivity(Intent(requireContext(), HistoryActivity::class.java))
      if (mInterstitialAd.isLoaded) mInterstitialAd.show()
    } else {
      val play = ArrayList<VideoPaths>()
      play.add(VideoPaths(history.path))
      val intent = Intent(requireContext(), VideoPlayer::class.java)
      intent.putParcelableArrayListExtra("paths", play)
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      if (bind.searchView.isSearchOpen) bind.searchView.closeSearch()
      startActivity(intent)
    }
  }

  /**
   * Long presses on the history row have no action here.
   */
  override fun propertiesTouch(position: Int, history: History, itemCount: Int) {}
}
