package com.zenvito.mplayer.adapters.playlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.filter.PlaylistFilter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.databinding.ModelPlaylistGridBinding
import com.zenvito.mplayer.databinding.ModelPlaylistListBinding
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil
import com.zenvito.mplayer.interfaces.PlaylistListener
import com.zenvito.utility.extension.Views

/**
 * PlayListAdapter is class for the RecyclerView in PlaylistFragment
 * to **bind** *view Holder* & view
 *
 * It has **two view layout**
 *
 * - List view
 * - Grid view
 *
 * **Binding properties** and **setting views** is depends on spanCount of [layoutManager]:
 * - **GridLayoutManager.getSpanCount equal to 1** -> **List layout**
 * - **GridLayoutManager.getSpanCount otherwise** -> **Grid layout**
 *
 * Properties bind to views
 * - title
 * - thumbnail
 * - child count
 *
 */

class PlayListAdapter(
    private var context: Context,
    private var layoutManager: GridLayoutManager? = null,
    private val listener: PlaylistListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private lateinit var playlistFilter: PlaylistFilter
    var playList: MutableList<Playlist> = mutableListOf()
    var filterList: MutableList<Playlist> = mutableListOf()
    private var db: MyDatabase = MyDatabase.getInstance(context)

    companion object {
        const val LIST = 0
        const val GRID = 1
    }

    /*Initial assignment*/
    init {
        // This makes filterList the same list object as playList, not a copy, so anything the
        // filter does to filterList also changes the rows the adapter shows.
        filterList = playList
    }

    /**
     * @param position - item position
     */
    override fun getItemViewType(position: Int): Int {
        // Every row shares one type, taken from the layout manager's current span count; the
        // manager must be supplied before the first bind or this throws. Changing the span count
        // needs a full rebind for rows to switch layout.
        return if (layoutManager!!.spanCount == 1) LIST
        else GRID
    }

    /**
     * inflate its *layout*
     * and return its *view holder*
     *
     * @param parent - root view
     * @return [GridHolder] - if viewType is GRID
     * @return [ListHolder] - otherwise
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than GRID, including LIST, inflates the list holder.
        return if (viewType == GRID) GridHolder(parent)
        else ListHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * different layout for different span counts
         * - GridLayoutManager spanCount -> 1 : [bindList]
         * - GridLayoutManager spanCount -> more then 1 : [bindGrid]
         */
        when (getItemViewType(position)) {
            // The type is read again here rather than from the holder, so the cast inside each
            // bind method relies on the span count being unchanged since the holder was created.
            LIST -> bindList(holder, position)
            GRID -> bindGrid(holder, position)
            else -> bindList(holder, position)
        }
    }

    /** @param holder - view holder
     * @param position - item position
     */
    private fun bindGrid(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * findViews properties to view
         * and bind its properties
         */
        val bind = (holder as GridHolder).bind
        val item = playList[position]

        // This runs the same lookup once per character of the playlist name, so a name of 10
        // characters queries the database 10 times on the binding thread with an identical result
        // each pass.
        item.playList?.forEachIndexed thumbnails@{ i, c ->
            val thumbnailPathList: List<PlayList> = db.playlistDao().fromPlaylist(item.playList)
            /* thumbnailPathList has images 1 1 below*/
            if (thumbnailPathList.size <= 1) {
                // Views hidden here are made visible again in the larger branches, so a recycled
                // holder shows them when rebound to a bigger playlist.
                Views.setGone(bind.flowTwo)
                Views.setGone(bind.thumbnailTwo)
                // An empty result also takes this branch, and index 0 then throws; at least one
                // row is assumed for every named playlist.
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
            }
            /* thumbnailPathList has images 2 2 below*/
            else if (thumbnailPathList.size <= 2) {
                Views.setGone(bind.flowTwo)
                Views.setVisible(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailTwo, thumbnailPathList[1].path!!)
            }
            /* thumbnailPathList has images 3 3 below*/
            else if (thumbnailPathList.size <= 3) {
                Views.setVisible(bind.flowTwo)
                Views.setVisible(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailTwo, thumbnailPathList[1].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailThree, thumbnailPathList[2].path!!)
                // With exactly three paths the fourth slot repeats the first image so the
                // two-by-two layout has no blank cell.
                ThumbnailUtil.setGlideImageUri(bind.thumbnailFour, thumbnailPathList[0].path!!)
            }
            /* thumbnailPathList has images 4 above*/
            else if (thumbnailPathList.size >= 4) {
                Views.setVisible(bind.flowTwo)
                Views.setVisible(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailTwo, thumbnailPathList[1].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailThree, thumbnailPathList[2].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailFour, thumbnailPathList[3].path!!)
            }
        }

        bind.playListName.text = item.playList

        // Shows the count followed directly by the items string, e.g. 5 and " items" gives "5
        // items"; any spacing must come from the string resource.
        bind.count.text = item.count.toString() + context.getString(R.string.items)

        bind.more.setOnClickListener {
            // The position is read when tapped, so it stays right after a diff moves rows without
            // rebinding them.
            listener.itemProperties(holder.bindingAdapterPosition, item)
        }
        bind.parentLayout.setOnClickListener {
            listener.onTouch(holder.bindingAdapterPosition, item)
        }

        bind.playBtn.setOnClickListener {
            listener.playButtonListener(item)
        }

    }

    /** @param holder - view holder
     * @param position - item position
     */
    private fun bindList(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * findViews properties to view
         * and bind its properties
         */
        val bind = (holder as ListHolder).bind
        val item = playList[position]

        // Same per-character repetition and empty-result rule as the grid binding.
        item.playList?.forEachIndexed thumbnails@{ i, c ->

            val thumbnailPathList: List<PlayList> = db.playlistDao().fromPlaylist(item.playList)
            /* thumbnailPathList has images 1 1 below*/
            if (thumbnailPathList.size <= 1) {
                Views.setGone(bind.flowTwo)
                Views.setGone(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
            }
            /* thumbnailPathList has images 2 2 below*/
            else if (thumbnailPathList.size <= 2) {
                Views.setGone(bind.flowTwo)
                Views.setVisible(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailTwo, thumbnailPathList[1].path!!)
            }
            /* thumbnailPathList has images 3 3 below*/
            else if (thumbnailPathList.size <= 3) {
                Views.setVisible(bind.flowTwo)
                Views.setVisible(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailTwo, thumbnailPathList[1].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailThree, thumbnailPathList[2].path!!)
                // Three paths reuse the first image for the fourth slot, as in the grid layout.
                ThumbnailUtil.setGlideImageUri(bind.thumbnailFour, thumbnailPathList[0].path!!)
            }
            /* thumbnailPathList has images 4 above*/
            else if (thumbnailPathList.size >= 4) {
                Views.setVisible(bind.flowTwo)
                Views.setVisible(bind.thumbnailTwo)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailOne, thumbnailPathList[0].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailTwo, thumbnailPathList[1].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailThree, thumbnailPathList[2].path!!)
                ThumbnailUtil.setGlideImageUri(bind.thumbnailFour, thumbnailPathList[3].path!!)
            }
        }

        bind.playListName.text = item.playList

        bind.count.text = item.count.toString() + context.getString(R.string.items)

        // The list layout has no play button, so only properties and row taps are wired here.
        bind.moreItems.setOnClickListener {
            listener.itemProperties(holder.bindingAdapterPosition, item)
        }

        bind.parentLayout.setOnClickListener {
            listener.onTouch(holder.bindingAdapterPosition, item)
        }

    }

    override fun getItemCount(): Int {
        // The count comes from playList, not filterList; the two are the same list unless one is
        // reassigned.
        return playList.size
    }

    /**
     * Replaces the items with [newList] and dispatches the computed diff
     */
    fun setAdapter(newList: List<Playlist>) {
        // The diff is computed before the list is cleared, so the callback reads the old contents;
        // clearing first would make every row look inserted.
        val diffResult = DiffUtil.calculateDiff(PlayListDiffUtil(playList, newList))
        playList.clear()
        playList.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter {
        // The cast holds only while filterList still refers to the mutableListOf() list set at
        // construction; assigning another MutableList type to it makes this throw
        // ClassCastException.
        playlistFilter = PlaylistFilter(this, filterList as ArrayList<Playlist>)
        return playlistFilter
    }

    /**
     * Supports Grid / Flow layout
     *
     */
    class GridHolder(var bind: ModelPlaylistGridBinding) :
        RecyclerView.ViewHolder(bind.root) {
        /**
         * Inflates without attaching to the parent; RecyclerView adds the view itself.
         */
        constructor(parent: ViewGroup) :
                this(
                    ModelPlaylistGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
    }

    /**
     * Supports List layout
     *
     */
    class ListHolder(var bind: ModelPlaylistListBinding) :
        RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) :
                this(
                    ModelPlaylistListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
    }
}
