/*
 * Shows watch-history entries in a RecyclerView in one of two layouts, chosen once by the
 * constructor's type. FIRST uses the ModelNewlyAddedBinding card and shows at most ten rows;
 * SECOND uses the ModelVideoListBinding row with date, duration and a more button. setHistoryList
 * diffs against the backing list and then replaces it. Each bind reads that list by position and
 * reports taps to the HistoryListener. getFilter hands filterList to a HistoryFilter, which later
 * swaps list for the matches and refreshes the adapter.
 */
package com.zenvito.mplayer.adapters.me

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.R
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.databinding.ModelNewlyAddedBinding
import com.zenvito.mplayer.databinding.ModelVideoListBinding
import com.zenvito.mplayer.helpers.glide.GlideApp
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil
import com.zenvito.mplayer.interfaces.HistoryListener
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil

class HistoryAdapter(private val context: Context, private var type: Int,private val listener: HistoryListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    companion object {
        const val FIRST = 1
        const val SECOND = 2
    }

    var list: MutableList<History> = ArrayList()
    /**
     * filterList starts as the very same object as list, so until a filter publishes results,
     * whatever setHistoryList writes into list is also what the filter searches.
     */
    var filterList: MutableList<History> = list
    private var historyFilter: HistoryFilter? = null

    /**
     * The position argument is ignored: every row gets the type fixed at construction, and any
     * value other than SECOND is treated as FIRST.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            FIRST -> FIRST
            SECOND -> SECOND
            else -> FIRST
        }
    }
    /**
     * The diff runs against the old contents before they are overwritten, because HistoryDiffUtil
     * reads list directly rather than a copy.
     */
    fun setHistoryList(newList: List<History>) {
        val diffUtil =
            HistoryDiffUtil(list, newList)
        val result = DiffUtil.calculateDiff(diffUtil)
        result.dispatchUpdatesTo(this)
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Row ids come from the History primary key, so an entry keeps its id when its position
        // shifts.
        return list[position].primaryKey.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FIRST -> FirstHolder(parent)
            SECOND -> SecondHolder(parent)
            else -> FirstHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            FIRST -> bindFirst(holder, position)
            SECOND -> bindSecond(holder, position)
            else -> {
                bindFirst(holder, position)
            }
        }
    }

    private fun bindSecond(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as SecondHolder
        val bind = holder1.bind
        val item = list[position]


        // The more button is forced visible and the checked and tag views hidden on every bind,
        // because recycled rows may carry another state.
        Views.setVisible(bind.moreItems)

        try {
            // A null name, or a null from FileUtil, falls back to the localized no-title string.
            bind.videoTitle.text = FileUtil.getBaseName(item.name)
        } catch (e: NullPointerException) {
            bind.videoTitle.text = context.getString(R.string.notitle)
        }

        ThumbnailUtil.setGlideImageUri(bind.thumbnail, item.path!!)

        try {
            bind.videoDetails.text = DurationFormat.getDateTime(item.added!!)
        } catch (e: Exception) {
            Views.setGone(bind.videoDetails)
        }

        try {
            Views.setVisible(bind.duration)
            bind.duration.text = DurationFormat.formatDuration(item.duration!!, false)
        } catch (e: NullPointerException) {
            Views.setGone(bind.duration)
        } catch (e: Exception) {
            Views.setGone(bind.duration)
        }

        try {
            // Positions of 10 or less count as not started and hide the bar; otherwise the bar
            // shows the watched percentage, e.g. lastDuration 30 of duration 120 gives 3000 / 120
            // = 25. A null from either !! or any other exception hides the bar.
            if (item.lastDuration!! <= 10) {
                Views.setGone(bind.videoProgress)
            } else {
                bind.videoProgress.progress = ((item.lastDuration!! * 100) / item.duration!!).toInt()
                Views.setVisible(bind.videoProgress)
            }
        } catch (e: Exception) {
            Views.setGone(bind.videoProgress)
        }

        Views.setGone(bind.checked)
        Views.setGone(bind.tag)

        bind.parentLayout.setOnClickListener {
            // position is captured when the row is bound, while itemCount is read when the tap
            // happens.
            listener.recyclerTouch(position, item, itemCount)
        }
        bind.moreItems.setOnClickListener {
            listener.propertiesTouch(position, item, itemCount)
        }
    }

    private fun bindFirst(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as FirstHolder
        val bind= holder1.bind
        val item = list[position]

        // With the ten-row cap, only the tenth card (position 9) shows the more-items view in
        // place of its title.
        if (position >= 9) {
            Views.setVisible(bind.moreItem)
            Views.setGone(bind.title)
        } else {
            Views.setGone(bind.moreItem)
            Views.setVisible(bind.title)
        }


        GlideApp.with(bind.videoThumbnail)
            .load(item.path)
            .centerCrop()
            .error(R.drawable.ic_thumbnail)
            .placeholder(R.drawable.ic_thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The shadow overlay appears only over a loaded thumbnail; returning false in
                    // both callbacks leaves Glide to set the error drawable or the image as usual.
                    Views.setGone(bind.shadow)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    Views.setVisible(bind.shadow)
                    return false
                }
            })
            .into(bind.videoThumbnail)

        try {
            // Unlike the SECOND layout, there is no 10 threshold here, so any non-null position
            // with a usable duration shows a bar.
            holder1.bind.videoProgress.progress = ((item.lastDuration!! * 100) / item.duration!!).toInt()
            Views.setVisible(holder1.bind.videoProgress)
        } catch (e: Exception) {
            Views.setGone(holder1.bind.videoProgress)
        }

        holder1.bind.title.text = item.name

        holder1.bind.parentLayout.setOnClickListener {
            listener.recyclerTouch(position, item, itemCount)
        }

    }

    override fun getItemCount(): Int {
        // getItemViewType ignores its argument, so passing type only selects by the constructor's
        // type. For example, 15 FIRST entries report 10, while 15 SECOND entries report 15.
        return if (getItemViewType(type) == FIRST) {
            if (list.size > 10)
                10
            else
                list.size
        } else {
            list.size
        }
    }


    override fun getFilter(): Filter {
        // A new HistoryFilter is built on each call. The cast holds because filterList starts as
        // an ArrayList.
        historyFilter = HistoryFilter(this, filterList as ArrayList<History>)
        return historyFilter as HistoryFilter
    }

    class FirstHolder(var bind: ModelNewlyAddedBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(ModelNewlyAddedBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    class SecondHolder(var bind: ModelVideoListBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(ModelVideoListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    class HistoryDiffUtil(private val oldList: List<History>, private val newList: List<History>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity and contents are both judged by History equality, so a changed entry shows up
         * as a remove plus an insert, not as an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
