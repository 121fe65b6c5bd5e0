/*
 * Shows a list of Videos rows in a RecyclerView in one of two layouts, picked once by the
 * constructor's type. setNewAdded diffs the held list against a new one, replaces its contents and
 * pushes the changes to the adapter. Each row's bind method fills its binding and routes taps to
 * the AddedListener. In FIRST mode at most ten rows are shown, and the tenth gets a "more" overlay
 * instead of a title.
 */
package com.zenvito.mplayer.adapters.video

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvito.mplayer.R
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.databinding.ModelNewlyAddedBinding
import com.zenvito.mplayer.databinding.ModelVideoListBinding
import com.zenvito.mplayer.helpers.glide.GlideApp
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil
import com.zenvito.mplayer.interfaces.AddedListener
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.anim.ViewAnimator
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil

/**
 * The type field alone picks the layout of every row; it is never compared per item.
 */
class AddedAdapter(
        private val context: Context,
        private val listener: AddedListener,
        private var type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created empty in init and refilled in place by setNewAdded, so the same instance backs every
     * bind.
     */
    private val list: MutableList<Videos>

    fun setNewAdded(newList: List<Videos>) {
        // The diff must be computed before clear(), because AddedDiffUtil keeps a reference to
        // this same list as its old side; clearing first would make the old side empty.
        val result = DiffUtil.calculateDiff(AddedDiffUtil(list, newList))
        list.clear()
        list.addAll(newList)
        result.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Row identity is the video's videoId.
        return list[position].videoId
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored, so all rows share one view type.
        return if (type == FIRST) FIRST else SECOND
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FIRST) FirstViewHolder(parent) else SecondHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == SECOND) {
            bindSecondHolder(holder as SecondHolder, position)
        } else {
            bindFirstHolder(holder as FirstViewHolder, position)
        }
    }

    private fun bindFirstHolder(holder: FirstViewHolder, position: Int) {
        val item = list[position]
        val bind = holder.bind
        Views.setGone(bind.videoProgress)
        // Position 9 is the last row FIRST mode can show, so it turns into the "more" tile; e.g.
        // with 15 videos, rows 0 to 8 show titles and row 9 shows moreItem.
        if (position >= 9) {
            Views.setVisible(bind.moreItem)
            Views.setGone(bind.title)
            Views.setGone(bind.shadow)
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
                .addListener(object : RequestListener<Drawable?> {
                    // Returning false lets Glide still show the error drawable; the shadow is
                    // hidden since no thumbnail loaded.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        Views.setGone(bind.shadow)
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // The shadow is re-evaluated after loading, so the "more" tile stays
                        // without it and titled rows get it.
                        if (position >= 9) {
                            Views.setGone(bind.shadow)
                        } else {
                            Views.setVisible(bind.shadow)
                        }
                        return false
                    }
                })
                .into(bind.videoThumbnail)

        bind.title.text = item.videoName
        // The click passes the bound position and the current capped itemCount, not the full list
        // size.
        holder.bind.parentLayout.setOnClickListener { listener.recyclerTouch(position, item, itemCount) }
    }

    private fun bindSecondHolder(holder: SecondHolder, position: Int) {
        val bind = holder.bind
        val item = list[position]
        Views.setVisible(bind.moreItems)
        try {
            // A NullPointerException here, e.g. from a missing name, falls back to the notitle
            // string.
            bind.videoTitle.text = FileUtil.getBaseName(item.videoName)
        } catch (e: NullPointerException) {
            bind.videoTitle.text = context.getString(R.string.notitle)
        }
        ThumbnailUtil.setGlideImageUri(bind.thumbnail, item.path!!)
        try {
            // A null dateAdded throws at !!, so the catch hides the details view instead of
            // showing a date; the value is multiplied by 1000 before formatting.
            bind.videoDetails.text = DurationFormat.getDateTime(item.dateAdded!! * 1000)
            Views.setVisible(bind.videoDetails)
        } catch (e: Exception) {
            Views.setGone(bind.videoDetails)
        }
        try {
            Views.setVisible(bind.duration)
            // The view is made visible first, so it is hidden again only when the duration is null
            // or formatting throws.
            bind.duration.text = DurationFormat.formatDuration(item.videoDuration!!, false)
        } catch (e: NullPointerException) {
            Views.setGone(bind.duration)
        } catch (e: Exception) {
            Views.setGone(bind.duration)
        }
        Views.setGone(bind.videoProgress)
        Views.setGone(bind.checked)
        // Videos flagged isNew get the tag faded in through ViewAnimator; others have it hidden.
        if (item.isNew) {
            ViewAnimator.visibility(bind.tag, View.VISIBLE)
        } else {
            ViewAnimator.visibility(bind.tag, View.GONE)
        }
        bind.parentLayout.setOnClickListener { listener.recyclerTouch(position, item, itemCount) }
        bind.moreItems.setOnClickListener { listener.propertiesTouch(position, item, itemCount) }
    }

    override fun getItemCount(): Int {
        // type is passed as a position, which works because getItemViewType ignores its argument;
        // FIRST mode caps the count at 10, e.g. 15 videos give 10 rows, 4 give 4.
        if (getItemViewType(type) == FIRST) {
            if (list.size > 10) {
                return 10
            }
            return list.size
        }
        return list.size
    }

    class FirstViewHolder(var bind: ModelNewlyAddedBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(ModelNewlyAddedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class SecondHolder(var bind: ModelVideoListBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(ModelVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Item identity and content equality both rely on Videos' equals, so any changed field counts
     * as a removal plus insertion rather than an in-place change.
     */
    class AddedDiffUtil(
            private val oldList: List<Videos>,
            private val newList: List<Videos>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    companion object {
        const val FIRST = 1
        const val SECOND = 2
    }

    init {
        list = ArrayList()
        // The preference helper is initialised with the adapter's context when the adapter is
        // built.
        MyPref.init(context)
    }
}
