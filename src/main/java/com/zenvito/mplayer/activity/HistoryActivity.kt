/*
 * Lists watch-history rows and lets the user filter them, play them as a queue, or open a per-row
 * sheet to play, share, remove or inspect one row. onCreate wires the binding, the database, the
 * view model and a HistoryAdapter, then observes the view model's history live data so each change
 * replaces the adapter's list. The adapter calls back through HistoryListener: recyclerTouch
 * builds a player queue from the rows the adapter holds, and propertiesTouch builds a bottom sheet
 * whose entries are dispatched by position. onCreate must run before anything else, because the
 * callbacks and the search box all reach the adapter it creates.
 */
package com.zenvito.mplayer.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.adapters.me.HistoryAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.ActivityVideoBinding
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.helpers.dialog.DialogVideoInfo
import com.zenvito.mplayer.interfaces.HistoryListener
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil

/**
 * The full watch history, newest first: the counterpart of NewAddedActivity for the history rows.
 */
class HistoryActivity : AppCompatActivity(), HistoryListener {

    /**
     * Set in onCreate and used only by the Remove entry of the properties sheet, to delete the row
     * by path.
     */
    var db : MyDatabase?=null
    lateinit var bind : ActivityVideoBinding
    /**
     * Created in onCreate; the search box, recyclerTouch and the live-data observer all reach it
     * with !!, so none of them may run before onCreate.
     */
    private var adapter : HistoryAdapter? = null
    private var mvvm : VideoViewModel?=null
    /**
     * Replaced on each propertiesTouch call; the sheet's listener reads this field when tapped, so
     * it dismisses the newest sheet.
     */
    lateinit var prDialog : BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(bind.root)

        val context : Context = this

        db = MyDatabase.getInstance(context)

        // A ViewModelProvider scoped to this activity returns the same VideoViewModel across
        // configuration changes, so the observed live data outlives a rotation.
        mvvm = ViewModelProvider(this)[VideoViewModel::class.java]

        bind.toolbar.setTitle(getString(R.string.history))

        setSupportActionBar(bind.toolbar)

        bind.toolbar.setNavigationIcon(R.drawable.ic_arrow)

        bind.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The history list is live data, so there is nothing for a pull to reload.
        bind.swipeLayout.isEnabled = false

        bind.mRecyclerView.hasFixedSize()
        bind.mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        adapter = HistoryAdapter(context, HistoryAdapter.SECOND, this)
        // With stable ids, RecyclerView matches rows across each setHistoryList by the ids the
        // adapter reports.
        adapter!!.setHasStableIds(true)
        bind.mRecyclerView.adapter = adapter

        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop when it is destroyed; each emission hands over the whole list.
        mvvm!!.getHistoryList().observe(this, object : Observer<List<History>> {
            override fun onChanged(list : List<History>) {
                adapter!!.setHistoryList(list)
            }
        })
    }

    /**
     * The search field filters the rows by name through HistoryFilter.
     */
    override fun onCreateOptionsMenu(menu : Menu) : Boolean {
        // The SearchView is built in code and becomes the action view of a menu item added at
        // runtime, so no menu resource is involved.
        val searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit leaves the default handling, since filtering has already
            // happened as the text changed.
            override fun onQueryTextSubmit(query : String?) : Boolean = false

            override fun onQueryTextChange(newText : String?) : Boolean {
                // Every text change, including clearing the field, goes to the adapter's Filter,
                // which filters on a worker thread and publishes its result on the main thread.
                adapter!!.filter.filter(newText)
                return true
            }
        })
        // ALWAYS keeps the search icon in the toolbar instead of the overflow, and
        // COLLAPSE_ACTION_VIEW shows only the icon until it is tapped.
        menu.add(R.string.menu_search).setIcon(R.drawable.ic_search).setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        return true
    }

    /**
     * Plays the rows shown, starting at the tapped one.
     */
    override fun recyclerTouch(position : Int, history : History, itemCount : Int) {
        // The queue is taken from adapter.list when tapped, one VideoPaths per row in order, and
        // position picks the start entry; e.g. list [A, B, C] and a tap on B sends paths [A, B, C]
        // with position 1.
        val paths = ArrayList<VideoPaths>()
        adapter!!.list.forEach { paths.add(VideoPaths(it.path)) }
        val intent = Intent(this@HistoryActivity, VideoPlayer::class.java)
        intent.putParcelableArrayListExtra("paths", paths)
        intent.putExtra("position", position)
        // NO_ANIMATION suppresses the window transition into the player.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    override fun propertiesTouch(position : Int, history : History, itemCount : Int) {

        // A new sheet is built on each call, and nothing is reused from an earlier one.
        prDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        prDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflating against the decor view with attachToRoot false gives the root layout params
        // without adding it there; setContentView then places it in the sheet.
        val binding = BsPropertiesBinding.inflate(LayoutInflater.from(this), window.decorView as ViewGroup, false)
        prDialog.setContentView(binding.root)

        // A TextView marquee runs only while the view is selected, so this lets a long title
        // scroll if its layout uses marquee.
        binding.title.isSelected = true
        binding.title.text = FileUtil.getBaseName(history.name)

        binding.recyclerView.hasFixedSize()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        val list : MutableList<PropertiesModel> = mutableListOf()
        list.add(PropertiesModel(getString(R.string.play), R.drawable.ic_play_corner))
        list.add(PropertiesModel(getString(R.string.share), R.drawable.ic_outline_share))
        list.add(PropertiesModel(getString(R.string.remove), R.drawable.ic_remove_circle))
        list.add(PropertiesModel(getString(R.string.properties), R.drawable.ic_outline_info_24))

        // Positions follow the order the four entries were added above.
        binding.recyclerView.adapter = PropertiesAdapter(list, object : PropertiesAdapter.Listener {
            override fun videoPropertiesListener(position : Int) {
                // The sheet is dismissed before any action, so the player, share chooser or info
                // dialog opens over the list rather than over the sheet.
                prDialog.dismiss()
                when (position) {
                    0 -> {
                        val intent = Intent(this@HistoryActivity, VideoPlayer::class.java)
                        // Play sends a one-item queue with no position extra, unlike
                        // recyclerTouch, which sends every row in the list.
                        intent.putParcelableArrayListExtra("paths", arrayListOf(VideoPaths(history.path)))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                    }
                    1 -> ShareVideo.shared(this@HistoryActivity, arrayListOf(Uri.parse(history.path)))
                    // Only the history row goes; the list updates through the observed live data.
                    2 -> db!!.historyDao().deleteItem(history.path!!)
                    // The info dialog gets six values in a fixed order: base name, path,
                    // extension, formatted size, formatted duration and formatted date; the !! on
                    // size, duration and added throw for a row that holds NULL in those columns.
                    3 -> DialogVideoInfo(arrayListOf(
                        FileUtil.getBaseName(history.name),
                        history.path,
                        FileUtil.getExtension(history.path),
                        FileUtil.convertSize(history.size!!),
                        DurationFormat.formatDuration(history.duration!!, false),
                        DurationFormat.getDateTime(history.added!!)
                    )).show(supportFragmentManager, "VIDEO_INFO")
                }
            }
        })

        // The behaviour is taken from the root's parent, the container BottomSheetDialog puts the
        // content in, which exists only after setContentView.
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        prDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di : DialogInterface) {
                // Setting the peek height to the full display height once shown makes the sheet
                // open at full size instead of half way; Resources.getSystem() measures the whole
                // display, not this window.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        })

        prDialog.show()
    }
}
