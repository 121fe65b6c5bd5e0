/*
 * Shows a list of videos in a RecyclerView, either as list rows or as grid cells depending on the
 * span count of the given GridLayoutManager. Each bind fills a row from one Videos item: title,
 * thumbnail, size and resolution, duration, playback progress, watched and new marks. Missing
 * fields hide their view instead of failing the bind. Taps, long presses and the more button are
 * passed to the VideoListener, and the selection mark is read from the shared selectionList.
 * setNewVideo replaces the shown items, setMultiSelect rebinds every row, and getFilter hands
 * filterList to VideoFilter for searching.
 */
package com.zenvito.mplayer.adapters.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.R
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.databinding.ModelVideoGridBinding
import com.zenvito.mplayer.databinding.ModelVideoListBinding
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil
import com.zenvito.mplayer.interfaces.VideoListener
import com.zenvito.utility.anim.ViewAnimator
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil

/**
 * selectionList is owned by the caller. This adapter only reads it, with contains, to decide which
 * rows show the selected mark.
 */
class VideoAdapter(
    private val context: Context,
    private val layoutManager: GridLayoutManager? = null,
    private val listener: VideoListener,
    private val selectionList: MutableList<Videos>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Positions in every bind, in getItemCount and in getItemId index into this list. It is
     * public, so code outside the adapter may read or replace it.
     */
    var vList: MutableList<Videos> = mutableListOf()
    private var filterList: MutableList<Videos> = mutableListOf()
    private var videoFilter: VideoFilter? = null
    init {
        // filterList and vList now name the same list object, so in-place changes to vList are
        // visible through filterList.
        filterList = vList
    }
    /**
     * When true, every row's more button is made INVISIBLE, which keeps its space. When false, the
     * button is VISIBLE.
     */
    private var isMultiSelect = false


    override fun getItemCount(): Int {
        return vList.size
    }

    /**
     * RecyclerView reads this id when stable ids are enabled. It is the database videoId, not the
     * position.
     */
    override fun getItemId(position: Int): Long {
        return vList[position].videoId
    }

    fun setNewVideo(newList: List<Videos>) {
        // The diff compares the current vList with newList before vList's contents are replaced.
        val diffUtilCallback = VideoDiffUtil(vList, newList)
        val diff = DiffUtil.calculateDiff(diffUtilCallback)
        diff.dispatchUpdatesTo(this)
        // vList is cleared in place instead of being reassigned. A search may have swapped vList
        // for its result list, so filterList is pointed at vList again to search the new list.
        vList.clear()
        vList.addAll(newList)
        filterList = vList
        // A full rebind follows the diff, so every row is rebound from the new contents.
        this.notifyDataSetChanged()
    }


    companion object{
        /**
         * These view types are returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val LIST = 0
        const val GRID = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Without a layout manager (the default null) the rows are list rows. A span count of 1
        // gives list rows and any other value gives grid cells.
        return if ((layoutManager?.spanCount ?: 1) == 1){
            LIST
        }
        else {
            GRID
        }
    }

    class ListHolder(var bind: ModelVideoListBinding) :  RecyclerView.ViewHolder(bind.root){
        constructor(parent: ViewGroup) :
        this(ModelVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    class GridHolder(var bind: ModelVideoGridBinding) : RecyclerView.ViewHolder(bind.root){
        constructor(parent: ViewGroup) :
        this(ModelVideoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            LIST -> ListHolder(parent)
            GRID -> GridHolder(parent)
            else -> {
                ListHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed again here, and the holder is cast to ListHolder or GridHolder to
        // match it.
        when (getItemViewType(position)) {
            LIST -> bindList(holder, position)
            GRID -> bindGrid(holder, position)
            else -> {
                bindList(holder, position)
            }
        }
    }
    /**
     * Every view is set on each bind, whether shown or hidden, because recycled holders still
     * carry the state of an earlier item.
     */
    private fun bindGrid(h: RecyclerView.ViewHolder, pos: Int){
        val holder = h as GridHolder
        val gBind = holder.bind
        val item = vList[pos]
        try {
            gBind.videoTitle.text = FileUtil.getBaseName(item.videoName)
        } catch (e: NullPointerException) {
            gBind.videoTitle.text = context.getString(R.string.notitle)
        }
        ThumbnailUtil.setGlideImageUri(gBind.videoThumbnail, item.path!!)
        try {
            // The duration view is made visible first, so a null duration or a formatting error
            // hides it again in the catch.
            Views.setVisible(gBind.duration)
            gBind.duration.text = DurationFormat.formatDuration(item.videoDuration!!, false)
        } catch (e: NullPointerException) {
            Views.setGone(gBind.duration)
        }catch (e: StringIndexOutOfBoundsException) {
            Views.setGone(gBind.duration)
        }
        try {
            // For example, a resolution of "1920x1080" gives "1080" and the text "size • 1080p". A
            // resolution with no 'x' gives "HD", which shows as "HDp".
            val result = item.resolution!!.substringAfter("x","HD")
            gBind.videoDetails.text = FileUtil.convertSize(item.videoSize!!) +" • "+result+"p"
            Views.setVisible(gBind.videoDetails)
        } catch (e: Exception){
            Views.setGone(gBind.videoDetails)
        }
        try {
            // Progress of 10 or less hides the bar. Otherwise the bar shows a percentage: for
            // example, lastDuration 30000 of videoDuration 120000 gives (30000*100)/120000 = 25.
            if(item.lastDuration!! <= 10){
                Views.setGone(gBind.videoProgress)
            }
            else{
                gBind.videoProgress.progress = ((item.lastDuration!! * 100) / item.videoDuration!!).toInt()
                Views.setVisible(gBind.videoProgress)
            }
        }
        catch (e :Exception){
            Views.setGone(gBind.videoProgress)
        }
        try {
            if (item.isWatched) Views.setVisible(gBind.checked) else Views.setGone(gBind.checked)
        }catch (e: Exception){
            Views.setGone(gBind.checked)
        }
        if (item.isNew) {
            with(ViewAnimator) {
                gBind.tag.visibility(View.VISIBLE)
            }
        } else {
            with(ViewAnimator) {
                gBind.tag.visibility(View.GONE)
            }
        }

        if (isMultiSelect) {
            with(ViewAnimator) {
                gBind.moreItems.visibility(View.INVISIBLE)
            }
        }

        else {
            with(ViewAnimator) {
                gBind.moreItems.visibility(View.VISIBLE)
            }
        }

        // The listener runs first. After it returns, the mark is re-read from selectionList, so
        // any change the listener made to the selection shows at once. Returning true consumes the
        // long press.
        gBind.parentLayout.setOnLongClickListener {
            listener.longTouch(pos, item)
            if (selectionList.contains(item)){
                gridSelect(holder, true)
            }
            else {
                gridSelect(holder, false)
            }
            true
        }
        // The mark is set on bind as well as on click, so a recycled holder does not keep another
        // item's mark.
        if (selectionList.contains(item)){
            gridSelect(holder, true)
        }
        else gridSelect(holder, false)

        gBind.parentLayout.setOnClickListener{
            // pos and item are captured when the row is bound. The click reports those values even
            // if the list has shifted since then.
            listener.onTouch(pos, item)
            if (selectionList.contains(item)){
                gridSelect(holder, true)
            }
            else gridSelect(holder, false)
        }
        gBind.moreItems.setOnClickListener {
            listener.propertiesTouch(pos, item)
        }
    }
    /**
     * Follows the same steps as bindGrid, but uses the list binding's views and
     * listViewMultiSelect for the selection mark.
     */
    private fun bindList(h: RecyclerView.ViewHolder, pos: Int) {

        val holder = h as ListHolder
        val bind = holder.bind
        val item = vList[pos]

        try {
            bind.videoTitle.text = FileUtil.getBaseName(item.videoName)
        } catch (e: NullPointerException) {
            bind.videoTitle.text = context.getString(R.string.notitle)
        }

        ThumbnailUtil.setGlideImageUri(bind.thumbnail, item.path!!)

        // Unlike the grid path, only NullPointerException is caught here.
        try {
            val result = item.resolution!!.substringAfter("x","HD")
            bind.videoDetails.text = FileUtil.convertSize(item.videoSize!!) +" • "+result+"p"
            Views.setVisible(bind.videoDetails)
        }catch (e: NullPointerException) {
            Views.setGone(bind.videoDetails)
        }

        try {
            Views.setVisible(bind.duration)
            bind.duration.text = DurationFormat.formatDuration(item.videoDuration!!, false)
        } catch (e: NullPointerException) {
            Views.setGone(bind.duration)
        }
        catch (e: Exception) {
            Views.setGone(bind.duration)
        }

        try {
            // Progress uses the same rule as the grid: 10 or less hides the bar; otherwise
            // lastDuration*100/videoDuration, truncated to an Int.
            if(item.lastDuration!! <= 10){
                Views.setGone(bind.videoProgress)
            }

            else{
                bind.videoProgress.progress = ((item.lastDuration!! * 100) / item.videoDuration!!).toInt()
                Views.setVisible(bind.videoProgress)
            }
        } catch (e: NumberFormatException){
            Views.setGone(bind.videoProgress)
        }
        catch (e: Exception) {
            Views.setGone(bind.videoProgress)
        }
        try {
            if (item.isWatched) Views.setVisible(bind.checked) else Views.setGone(bind.checked)
        }catch (e: Exception) {
            Views.setGone(bind.checked)
        }
        if (item.isNew) {
            with(ViewAnimator) {
                bind.tag.visibility(View.VISIBLE)
            }
        } else {
            with(ViewAnimator) {
                bind.tag.visibility(View.GONE)
            }
        }

        if (isMultiSelect) {
            with(ViewAnimator) {
                bind.moreItems.visibility(View.INVISIBLE)
            }
        } else {
            with(ViewAnimator) {
                bind.moreItems.visibility(View.VISIBLE)
            }
        }

        bind.parentLayout.setOnLongClickListener {
            listener.longTouch(pos, item)
            if (selectionList.contains(item)){
                listViewMultiSelect(holder, true)
            }
            else listViewMultiSelect(holder, false)
            true
        }

        if (selectionList.contains(item)){
            listViewMultiSelect(holder, true)
        }
        else listViewMultiSelect(holder, false)

        bind.parentLayout.setOnClickListener{
            listener.onTouch(pos, item)
            if (selectionList.contains(item)){
                listViewMultiSelect(holder, true)
            }
            else listViewMultiSelect(holder, false)
        }
        bind.moreItems.setOnClickListener {
            listener.propertiesTouch(pos, item)
        }
    }

    override fun getFilter(): Filter {
        // A new VideoFilter is created on each call, given this adapter and the list that
        // currently backs filterList.
        videoFilter = VideoFilter(this, filterList as ArrayList<Videos>)
        return videoFilter as VideoFilter
    }

    /**
     * In grid mode, only checkedLayout marks a selected cell.
     */
    private fun gridSelect(holder: GridHolder, isContain: Boolean) {
        val bind = holder.bind
        if (isContain) {
            with(ViewAnimator) { bind.checkedLayout.visibility(View.VISIBLE) }
        } else {
            with(ViewAnimator) { bind.checkedLayout.visibility(View.GONE) }
        }
    }

    /**
     * In list mode, checkIcon, v and v2 are shown or hidden together to mark a selected row.
     */
    private fun listViewMultiSelect(holder: RecyclerView.ViewHolder, isContain: Boolean){
        val item = holder as ListHolder
        val bind = item.bind
        if (isContain) {
            with(ViewAnimator) {
                bind.checkIcon.visibility(View.VISIBLE)
                bind.v.visibility(View.VISIBLE)
                bind.v2.visibility(View.VISIBLE)
            }
        } else {
            with(ViewAnimator) {
                bind.checkIcon.visibility(View.GONE)
                bind.v.visibility(View.GONE)
                bind.v2.visibility(View.GONE)
            }

        }
    }

    /**
     * Rebinding everything is needed because the more button's visibility is set only during a
     * bind.
     */
    fun setMultiSelect(isMultiSelect: Boolean) {
        this.isMultiSelect = isMultiSelect
        notifyDataSetChanged()
    }
}
