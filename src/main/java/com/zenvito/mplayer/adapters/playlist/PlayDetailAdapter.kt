/*
 * Shows a playlist's videos in a RecyclerView, one row per PlayList entry, with its title,
 * thumbnail, size and resolution, duration and resume progress. Tapping a row or its menu button
 * reports that entry to the listener. setPlayList diffs the current entries against the new ones
 * with MyDiffUtil, dispatches the changes, then refills the same backing list that binding reads
 * from.
 */
package com.zenvito.mplayer.adapters.playlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.databinding.ModelVideoListBinding
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil
import com.zenvito.mplayer.interfaces.PlayListDetailListener
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil

class PlayDetailAdapter (private val listener: PlayListDetailListener) : RecyclerView.Adapter<PlayDetailAdapter.MyViewHolder>() {
    private var list: MutableList<PlayList> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }


    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bind = holder.bind
        val data = list[position]
        bind.videoTitle.text = FileUtil.getBaseName(data.videoName)
        ThumbnailUtil.setGlideImageUri(bind.thumbnail, data.path!!)

        try {
            // For "1920x1080" this yields "1080", shown as "1080p"; a value without "x" yields
            // "HD". A null resolution or size throws, and the catch hides the details line.
            val resolution = data.resolution!!.substringAfter("x", "HD")
            bind.videoDetails.visibility = View.VISIBLE
            bind.videoDetails.text = "${FileUtil.convertSize(data.videoSize!!)} | ${resolution}p"
        } catch (e: Exception) {
            bind.videoDetails.visibility = View.GONE
        }

        try {
            // Made visible first so a recycled row that hid it is restored; a null duration throws
            // and the catch hides it again.
            bind.duration.visibility = View.VISIBLE
            bind.duration.text =
                DurationFormat.formatDuration(data.videoDuration!!, false)
        } catch (e: Exception) {
            bind.duration.visibility = View.GONE
        }

        try {
            // The progress is a percentage: a lastDuration of 30000 against a videoDuration of
            // 120000 gives 25. A null field or a throwing division hides the bar.
            if (data.lastDuration!! > 10) {
                bind.videoProgress.progress =
                    ((data.lastDuration!! * 100) / data.videoDuration!!).toInt()
                bind.videoProgress.visibility = View.VISIBLE
            } else
                bind.videoProgress.visibility = View.GONE
        } catch (e: Exception) {
            bind.videoProgress.visibility = View.GONE
        }
        // Reset on every bind because holders are reused between rows.
        bind.moreItems.visibility = View.VISIBLE
        bind.checked.visibility = View.GONE
        // The listener receives the row's current position, which stays right after moves that
        // do not rebind the row.
        bind.moreItems.setOnClickListener {
            listener.itemProperties(holder.bindingAdapterPosition, data)
        }

        bind.parentLayout.setOnClickListener {
            listener.recyclerTouch(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Uses each entry's id, which RecyclerView consults only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    fun setPlayList(newList: List<PlayList>) {
        // MyDiffUtil holds the very list that is cleared below, so the diff must be calculated
        // before clear().
        val myDiffUtil = MyDiffUtil(list, newList)
        val result = DiffUtil.calculateDiff(myDiffUtil)
        result.dispatchUpdatesTo(this)
        list.clear()
        list.addAll(newList)
    }

    class MyViewHolder(var bind: ModelVideoListBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Inflated with attachToParent false because RecyclerView adds the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ModelVideoListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    //Diff Util Class to check Difference between Old List and New List
    class MyDiffUtil(
        private val oldList: List<PlayList>,
        private val newList: List<PlayList>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both checks use ==, so an entry that is not equal counts as a different item.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
