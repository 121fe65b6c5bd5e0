/*
 * Shows the saved playlists in a RecyclerView as a grid or a single-column list, with the layout
 * and sort order kept in MyPref and the rows fed from VideoViewModel's playlist LiveData. A search
 * view filters the adapter as the user types, and the options menu switches layout, changes sort
 * order or rescans through PlayListLoader. Row callbacks open a playlist, start playback, or open
 * a bottom sheet whose actions play, copy, rename or delete a playlist in MyDatabase. Copying
 * fills selectedList first and then opens a second sheet, playlistDialog, which inserts those
 * paths into an existing or new playlist and reports the result through toggleMessage. onCreate
 * must run first because it sets mvvm, db and the interstitial ad that the view code and callbacks
 * later dereference.
 */
package com.zenvito.mplayer.activity.playlist

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.DimensUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.adapters.playlist.PlayListAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.databinding.FragmentPlaylistBinding
import com.zenvito.mplayer.helpers.dialog.DialogCreate
import com.zenvito.mplayer.helpers.dialog.DialogRename
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.mplayer.interfaces.PlaylistListener
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.color.Color
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.MyToast
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import com.zenvito.utility.widget.recyclerview.RemoveDecoration
import com.zenvito.utility.widget.recyclerview.SpanCount

/**
 * The adapter is built with this fragment as its listener, so the row callbacks (onTouch,
 * itemProperties, playButtonListener, longTouch) arrive through the PlaylistListener overrides
 * below.
 */
class PlaylistFragment : Fragment(), PlaylistListener {
    private var _binding: FragmentPlaylistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared; reading it
     * outside that window throws.
     */
    private val bind get() = _binding!!

    /**
     * Assigned in onCreate and dereferenced with !! afterwards, so every use assumes onCreate has
     * already run.
     */
    private var mvvm: VideoViewModel? = null

    /**
     * The toggle in onOptionsItemSelected changes spanCount on this instance rather than building
     * a new manager; onConfigurationChanged replaces it in grid mode, and later toggles then act
     * on the replacement.
     */
    private var layoutManager: GridLayoutManager? = null
    private var adapter: PlayListAdapter? = null
    private lateinit var mInterstitialAd: InterstitialAd
    private var db: MyDatabase? = null
    /**
     * Video paths waiting to be added to a playlist; itemProperties option 1 fills it,
     * playlistDialog reads it, and it is cleared when the sheet is hidden or an insert fails.
     */
    var selectedList: MutableList<String> = mutableListOf()
    private var menuItem: MenuItem? = null
    private var playListLoader: PlayListLoader? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Only assigned inside playlistDialog, so the callbacks that dismiss it assume that method has
     * run at least once.
     */
    lateinit var plDialog: BottomSheetDialog
    /**
     * One shared handler, so toggleMessage can cancel an earlier pending hide before it schedules
     * a new one.
     */
    private val messageHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any MyPref read, because onCreateView and initRecyclerView read the
        // layout preference straight away.
        MyPref.init(requireContext())
        mvvm = ViewModelProvider(this)[VideoViewModel::class.java]
        db = MyDatabase.getInstance(requireContext())
        MobileAds.initialize(requireContext()) {}
        // Assigns the lateinit mInterstitialAd that onTouch reads; without this call onTouch would
        // throw.
        loadInterstitialAd()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlaylistBinding.inflate(layoutInflater, container, false)
        (activity as MainActivity).setSupportActionBar(bind.toolbar)

        setHasOptionsMenu(true)
        (activity as MainActivity).invalidateOptionsMenu()
        refreshList()
        // Has to run before search(), because the search listeners dereference adapter with !!,
        // and initRecyclerView is what creates it.
        initRecyclerView()
        bind.swipeLayout.setColorSchemeColors(Color.selectColor(requireContext(), R.attr.colorAccent))
        bind.swipeLayout.isRefreshing = false
        bind.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner stays on for a fixed 800 ms whatever the loader is doing; the posted
                // block checks _binding because the view may be destroyed before it fires.
                bind.swipeLayout.isRefreshing = true
                refreshList()
                Handler(Looper.myLooper()!!).postDelayed({
                    val bind = _binding ?: return@postDelayed
                    bind.swipeLayout.isRefreshing = false
                }, 800)
            }

        })
        search()

        // While search is open, back only closes it. Otherwise the callback disables itself and
        // re-dispatches back, so the next handler or the activity's default runs instead of this
        // callback catching the press again.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bind.searchView.isSearchOpen){
                    bind.searchView.closeSearch()
                }else{
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }

        }
        // Registered without a lifecycle owner, so onDestroyView must remove it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        return bind.root
    }

    /**
     * Each call replaces playListLoader, and only the newest loader is reachable for onDestroy to
     * abort. Both callbacks abort their own loader once it reports.
     */
    fun refreshList() {
        val loader = PlayListLoader(requireContext())
        playListLoader = loader
        // Success and failure are handled alike; the loaded flag and the exception are ignored,
        // and the list updates through the LiveData observer rather than through this callback.
        loader.refreshPlayList(object : VideoLoadListener {
            override fun onVideoLoaded(loaded: Boolean) {
                loader.abortPlayListLoad()
            }

            override fun onFailed(e: Exception?) {
                loader.abortPlayListLoad()
            }

        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A missing preference counts as GRID. Only grid mode is rebuilt, because its column count
        // comes from the new screen configuration, while list mode stays at one span.
        if (MyPref[MyPref.Key.PLAY_LIST_GRID, MyPref.Value.GRID.name] == MyPref.Value.GRID.name) {
            val columns = SpanCount.getColumns(requireContext(), 180f)
            layoutManager = GridLayoutManager(requireContext(), columns)
            bind.mRecyclerView.layoutManager = layoutManager
        }
    }


    private fun initRecyclerView() {
        bind.mRecyclerView.hasFixedSize()
        // Layout comes from the preference with GRID as the default; only the grid branch adds the
        // 30-unit equal-spacing decoration, so list mode has none.
        if (MyPref[MyPref.Key.PLAY_LIST_GRID, MyPref.Value.GRID.name] == MyPref.Value.LIST.name) {
            layoutManager = GridLayoutManager(requireContext(), 1)
            bind.mRecyclerView.layoutManager = layoutManager
        } else if (MyPref[MyPref.Key.PLAY_LIST_GRID, MyPref.Value.GRID.name] == MyPref.Value.GRID.name) {
            val columns = SpanCount.getColumns(requireContext(), 180f)
            layoutManager = GridLayoutManager(requireContext(), columns)
            bind.mRecyclerView.layoutManager = layoutManager
            bind.mRecyclerView.addItemDecoration(RecyclerEqualSpace(30, RecyclerEqualSpace.GRID, true))
        }
        // The adapter receives the layout manager and this fragment as its listener.
        adapter = PlayListAdapter(requireContext(), layoutManager, this)
        bind.mRecyclerView.adapter = adapter
        // Called only after adapter is assigned, because the observer dereferences it with !!.
        getPlayList()
    }

    private fun getPlayList() {
        // Observes with viewLifecycleOwner, so the observer ends with the view. A null or empty
        // list shows the no-playlist text and hides the RecyclerView; a non-empty list reverses
        // that.
        mvvm!!.getPlayList().observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()){
                Views.setVisible(bind.noVideo)
                bind.noVideo.text = requireContext().getString(R.string.no_playlistavailable)
                Views.setGone(bind.mRecyclerView)
            }else{
                Views.setGone(bind.noVideo)
                Views.setVisible(bind.mRecyclerView)
                adapter!!.setAdapter(it)
            }
        })
    }


    private fun search() {
        bind.searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener{
            // Returning false leaves submit handling to the search view; filtering has already
            // happened on each keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke refilters the adapter, and returning true marks the change as
                // handled here.
                adapter!!.getFilter().filter(newText)
                return true
            }

            override fun onQueryTextCleared(): Boolean {
                return false
            }
        })
        bind.searchView.setOnSearchViewListener(object : SimpleSearchView.SearchViewListener {
            override fun onSearchViewShown() {
                // The app bar gets elevation only while search is open and goes back to 0 when
                // search closes.
                ViewCompat.setElevation(bind.appbar, 5f)
            }

            override fun onSearchViewClosed() {

                // An empty filter string gives back the full list, and the scroll view returns to
                // the top so the restored list starts at its first row.
                adapter!!.getFilter().filter("")
                bind.nestedScroll.scrollTo(0, 0)
                ViewCompat.setElevation(bind.appbar, 0f)
            }

            override fun onSearchViewShownAnimation() {}
            override fun onSearchViewClosedAnimation() {}
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu before inflating, so only playlist_menu's items
        // appear.
        menu.clear()
            inflater.inflate(R.menu.playlist_menu, menu)
            val item: MenuItem = menu.findItem(R.id.action_search)
            menuItem = menu.findItem(R.id.listGrid)
            // The item's title names the mode to switch to, not the current one: list mode offers
            // "grid" and grid mode offers "list".
            if (MyPref[MyPref.Key.PLAY_LIST_GRID, MyPref.Value.GRID.name] == MyPref.Value.LIST.name) {
                menuItem!!.title = getString(R.string.display_grid)
            } else if (MyPref[MyPref.Key.PLAY_LIST_GRID, MyPref.Value.GRID.name] == MyPref.Value.GRID.name) {
                menuItem!!.title = getString(R.string.display_list)
            }
            bind.searchView.setMenuItem(item)
            // Moves the reveal animation's centre 40 dp, converted to pixels, to the left of where
            // the search view placed it.
            bind.searchView.revealAnimationCenter.x -= DimensUtils.convertDpToPx(
                40,
                requireContext()
            )
            super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.listGrid -> {
                //list or grid
                if (MyPref[MyPref.Key.PLAY_LIST_GRID, MyPref.Value.GRID.name] == MyPref.Value.GRID.name) {
                    menuItem!!.title = getString(R.string.display_grid)
                    MyPref[MyPref.Key.PLAY_LIST_GRID] = MyPref.Value.LIST.name
                    RemoveDecoration.removeDecoration(bind.mRecyclerView)
                    layoutManager!!.spanCount = 1
                } else {
                    //for grid
                    menuItem!!.title = getString(R.string.display_list)
                    MyPref[MyPref.Key.PLAY_LIST_GRID] = MyPref.Value.GRID.name
                    RemoveDecoration.removeDecoration(bind.mRecyclerView)
                    val columns = SpanCount.getColumns(requireContext(), 180f)
                    bind.mRecyclerView.addItemDecoration(RecyclerEqualSpace(30, RecyclerEqualSpace.GRID, true))
                    layoutManager!!.spanCount = columns
                }
                // Rebinds every current row so the items pick up the new layout, then requests the
                // list again.
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
                getPlayList()
            }
            // Acts only when the stored order is DESC, with ASC as the default when nothing is
            // stored, so choosing the order already in use does nothing.
            R.id.action_ascending -> if (MyPref[MyPref.Key.PLAYLIST_SORT, MyPref.Value.ASC.name] == MyPref.Value.DESC.name) {
                MyPref[MyPref.Key.PLAYLIST_SORT] = MyPref.Value.ASC.name
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
                getPlayList()
            }
            // The mirror of the ascending case: it writes DESC only when the current order is ASC.
            R.id.action_descending -> if (MyPref[MyPref.Key.PLAYLIST_SORT, MyPref.Value.ASC.name] == MyPref.Value.ASC.name) {
                MyPref[MyPref.Key.PLAYLIST_SORT] = MyPref.Value.DESC.name
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
                getPlayList()
            }
            R.id.refresh -> {
                refreshList()
                // The same fixed 800 ms spinner as pull-to-refresh, with the same check for a
                // destroyed view.
                bind.swipeLayout.isRefreshing = true
                Handler(Looper.myLooper()!!).postDelayed({
                    val bind = _binding ?: return@postDelayed
                    bind.swipeLayout.isRefreshing = false
                }, 800)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the most recent loader from refreshList is held here, so that is the only one
        // aborted.
        playListLoader?.abortPlayListLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback reads bind, so it is disabled and removed before the binding is cleared;
        // otherwise a later back press would throw.
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
        _binding = null
    }

    override fun onTouch(position: Int, playlist: Playlist) {
        // Closes any open search before leaving, so the filter is already cleared when the user
        // comes back.
        if (bind.searchView.isSearchOpen){
            bind.searchView.closeSearch()
        }
       val intent = Intent(requireContext(), PlaylistActivity::class.java)
       // The receiving activity finds the playlist by its name under the "playlist" extra.
       intent.putExtra("playlist", playlist.playList)
       startActivity(intent)
        // The ad is shown only if it has finished loading; if not, nothing is shown and nothing is
        // retried.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        }
    }

    override fun itemProperties(position: Int, playlist: Playlist) {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = BsPropertiesBinding.inflate(
            layoutInflater,
            requireActivity().window.decorView as ViewGroup?,
            false
        )
        dialog.setContentView(binding.root)
        // The parent of the inflated root is the sheet container. Setting its peek height to the
        // full screen height on show makes the sheet open fully expanded.
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        dialog.setOnShowListener {
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        dialog.show()
        binding.title.text = playlist.playList
        binding.recyclerView.hasFixedSize()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The order of these four entries sets the positions 0 to 3 handled in the listener below,
        // so any reordering must change both together.
        val list: MutableList<PropertiesModel> = mutableListOf()
        list.add(
            PropertiesModel(
                getString(R.string.play_all),
                R.drawable.ic_play_corner
            )
        )
        list.add(
            PropertiesModel(
                getString(R.string.add_to_playlist),
                R.drawable.ic_add_fill_circle
            )
        )
        list.add(
            PropertiesModel(
                getString(R.string.rename),
                R.drawable.ic_edit
            )
        )
        list.add(
            PropertiesModel(
                getString(R.string.delete),
                R.drawable.ic_delete
            )
        )
        val adapter = PropertiesAdapter(list, object : PropertiesAdapter.Listener {
            override fun videoPropertiesListener(position: Int) {
                when(position){
                    0 ->{
                        val paths = mutableListOf<VideoPaths>()
                        // Collects this playlist's stored paths, each of which must be non-null,
                        // into VideoPaths for the player.
                        db!!.playlistDao().getPlayListByPlayList(playlist.playList!!).forEach {
                            paths.add(VideoPaths(it.path!!))
                        }
                        val intent = Intent(requireContext(), VideoPlayer::class.java)
                        // mutableListOf returns a java.util.ArrayList on the JVM, so this cast
                        // succeeds.
                        intent.putParcelableArrayListExtra("paths", paths as java.util.ArrayList<out Parcelable?>?)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    1 ->{
                        dialog.dismiss()
                        // Fills the shared selection with this playlist's paths, so the next sheet
                        // can copy them into another playlist.
                        selectedList.clear()
                        db!!.playlistDao().getPlayListByPlayList(playlist.playList!!).forEach {
                            selectedList.add(it.path!!)
                        }
                        // The delay gives the properties sheet time to close before the playlist
                        // sheet opens.
                        Handler(Looper.getMainLooper()).postDelayed({
                            playlistDialog()
                        }, 300)

                    }
                    2 ->{
                        dialog.dismiss()
                        Handler(Looper.myLooper()!!).postDelayed({
                            DialogRename(playlist.playList!!, object :
                                CreateDialogInterface {
                                override fun create(
                                    dialog: AlertDialog?,
                                    text: String?,
                                    layout: TextInputLayout?
                                ) {
                                    // Renames the rows stored under the old name to the text
                                    // entered in the dialog.
                                    db!!.playlistDao()
                                        .changePlayListName(text!!, playlist.playList)
                                    dialog!!.dismiss()
                                }

                                override fun cancel(dialog: AlertDialog?) {
                                    dialog?.dismiss()
                                }

                            }).show(requireActivity().supportFragmentManager, "RENAME_PLALIST")
                        }, 300)
                    }
                    3 ->{
                        dialog.dismiss()
                        // The simple dialog gets four strings: the playlist name, the confirmation
                        // text, the delete label and the cancel label.
                        val list = arrayListOf<String>()
                        list.add(playlist.playList!!)
                        list.add(getString(R.string.confirm_playlist))
                        list.add(requireContext().getString(R.string.delete))
                        list.add(requireContext().getString(R.string.cancel))

                        Handler(Looper.myLooper()!!).postDelayed({
                            DialogSimple(list, object : SimpleDialogListener {
                                override fun ok(dialog: Dialog?) {
                                    // Removes every entry stored under this playlist name, then
                                    // closes the dialog.
                                    db!!.playlistDao().deletePlayListByPlayList(playlist.playList)
                                    dialog?.dismiss()
                                }

                                override fun cancel(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                            }).show(
                                requireActivity().supportFragmentManager,
                                "DELETE_PLAYLIST"
                            )
                        }, 500)
                    }
                }

            }

        })
        binding.recyclerView.adapter = adapter
    }

    fun playlistDialog() {
        // Every call builds a new sheet and overwrites plDialog, so the dismiss calls in the
        // callbacks act on the latest sheet.
        plDialog = BottomSheetDialog(requireContext(), R.style.Theme_BottomSheet)
        plDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding =
            BsPlaylistBinding.inflate(LayoutInflater.from(requireContext()), requireActivity().window.decorView as ViewGroup, false)
        plDialog.setContentView(binding.root)
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        plDialog.setOnShowListener { behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet throws the selection away, so stale paths do not carry over
                // into a later copy.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    selectedList.clear()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        plDialog.show()
        binding.recyclerPlayList.hasFixedSize()
        binding.recyclerPlayList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = DialogPlaylistAdapter(
            requireContext(),
            true,
            object : DialogPlaylistAdapter.Listener {
                override fun listener(playlist: Playlist) {
                    // Without a selection the sheet closes with a warning; with one, the paths are
                    // inserted into the tapped playlist.
                    if (selectedList.isNotEmpty()) {
                        // This local loader is not stored in the field, so onDestroy never aborts
                        // it; its own callbacks abort it once it reports.
                        val playListLoader = PlayListLoader(requireContext())
                        playListLoader.insertVideo(
                            playlist.playList,
                            selectedList,
                            object : VideoLoadListener {
                                override fun onVideoLoaded(loaded: Boolean) {
                                    // On success neither the sheet nor the selection is cleared,
                                    // so another playlist can be picked to receive the same paths.
                                    toggleMessage(
                                        R.drawable.ic_check,
                                        getString(R.string.video_added_to) + playlist.playList,
                                        Color.selectColor(requireContext(), R.attr.colorAccent)
                                    )
                                    playListLoader.abortPlayListLoad()
                                }

                                override fun onFailed(e: Exception?) {
                                    MyToast.show(
                                        requireContext(),
                                        "Folders video failed to added ${playlist.playList}"
                                    )
                                    // A failed insert clears the selection, so a second tap on the
                                    // still-open sheet gets the empty-selection warning.
                                    selectedList.clear()
                                    playListLoader.abortPlayListLoad()
                                }

                            })

                    } else {
                        plDialog.dismiss()
                        toggleMessage(R.drawable.ic_warning, getString(R.string.selec_video_first), android.graphics.Color.YELLOW)
                    }
                }

            })
        binding.recyclerPlayList.adapter = adapter
        // This observer is tied to the fragment's view and removed when the sheet is dismissed, so
        // a closed sheet's adapter is no longer updated or kept.
        val playlists = mvvm!!.getPlayList()
        val playlistObserver = Observer<List<Playlist>> {
            adapter.setAdapter(it)
        }
        playlists.observe(viewLifecycleOwner, playlistObserver)
        plDialog.setOnDismissListener { playlists.removeObserver(playlistObserver) }
        binding.createPlayList.setOnClickListener {
            // With an empty selection the create button does nothing.
            if (selectedList.isNotEmpty()) {
                val dialogCreate = DialogCreate(object : CreateDialogInterface {
                    override fun create(
                        dialog: AlertDialog?,
                        text: String?,
                        layout: TextInputLayout?
                    ) {
                        // The duplicate check runs before the blank check, and an error on the
                        // input layout keeps the dialog open so the user can correct the name.
                        if (db!!.playlistDao().isPlaylistExist(text!!)) {
                            layout?.error = getString(R.string.name_already_exists)
                        } else if (text.isNotBlank()) {
                            val playListLoader = PlayListLoader(requireContext())
                            playListLoader.insertVideo(
                                text,
                                selectedList,
                                object : VideoLoadListener {
                                    override fun onVideoLoaded(loaded: Boolean) {
                                        toggleMessage(
                                            R.drawable.ic_check,
                                            getString(R.string.video_added_to) + text,
                                            Color.selectColor(requireContext(), R.attr.colorAccent)
                                        )
                                    }

                                    override fun onFailed(e: Exception?) {
                                        // On failure the error message shows at once and the sheet
                                        // closes one second later.
                                        Handler(Looper.myLooper()!!).postDelayed({
                                            plDialog.dismiss()
                                        }, 1000)
                                        toggleMessage(
                                            R.drawable.ic_clear,
                                            getString(R.string.failed_to_add_playlist) + text,
                                            android.graphics.Color.RED
                                        )
                                        selectedList.clear()
                                    }

                                })

                            // The create dialog closes right after the insert starts, without
                            // waiting for the callback.
                            dialog?.dismiss()
                        } else {
                            layout?.error = getString(R.string.enter_playlist_name)
                        }
                    }

                    override fun cancel(dialog: AlertDialog?) {
                        dialog?.dismiss()
                    }

                })
                dialogCreate.show(requireActivity().supportFragmentManager, "CREATE_PLAYLIST")
            }
        }

    }

    /**
     * Plays a whole playlist straight from its row, with no sheet, by collecting its paths and
     * handing them to the player.
     */
    override fun playButtonListener(playlist: Playlist) {
        val paths = mutableListOf<VideoPaths>()
        db!!.playlistDao().getAllPlayList(playlist.playList!!).forEach {
            paths.add(VideoPaths(it.path))
        }
        val intent = Intent(requireContext(), VideoPlayer::class.java)
        intent.putParcelableArrayListExtra("paths", paths as java.util.ArrayList<out Parcelable?>?)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * Cancels any pending hide before showing the new message, so each message stays visible 2500
     * ms from its own call. For example, messages at 0 s and 2 s hide together at 4.5 s instead of
     * the second one vanishing at 2.5 s.
     */
    fun toggleMessage(icon: Int, message: String, color: Int) {
        val runnable = Runnable {
            // The hide may fire after the view is destroyed, so it checks the binding first and
            // does nothing if the binding is gone.
            val bind = _binding ?: return@Runnable
            Views.setGone(bind.view)
            Views.setGone(bind.messageBar)
        }
        messageHandler.removeCallbacksAndMessages(null)
        Views.setVisible(bind.view)
        Views.setVisible(bind.messageBar)
        bind.messageText.text = message
        bind.mIcon.setImageResource(icon)
        bind.mIcon.setColorFilter(color)
        messageHandler.postDelayed(runnable, 2500)

    }

    override fun longTouch(position: Int, playlist: Playlist) {

    }

    private fun loadInterstitialAd() {
        // Each fragment creation builds one interstitial and loads a single ad, which onTouch
        // shows at most when it is ready.
        mInterstitialAd = InterstitialAd(requireContext())
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }
}
