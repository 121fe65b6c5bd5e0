/*
 * Shows the player's playlist as rows with each video's title, thumbnail, duration, watched
 * progress and size with extension, and highlights the row at the stored position. The owner
 * supplies rows through setData and moves the highlight through setPosition, and both rebind every
 * row. The duration, progress and details fields are made visible first and hidden again if
 * filling them throws, so a recycled row never keeps an earlier row's hidden state. Tapping a row
 * reports its position and video to the PlayerListener.
 */
package com.zenvito.mplayer.adapters.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenvito.mplayer.R
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.databinding.ModelPlayerPlaylistBinding
import com.zenvito.mplayer.helpers.glide.GlideApp
import com.zenvito.mplayer.interfaces.PlayerListener
import com.zenvito.resources.color.Color
import com.zenvito.utility.anim.ViewAnimator
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil
import java.io.IOException

class PlaylistAdapter(private val context: Context, private val listener: PlayerListener) : RecyclerView.Adapter<PlaylistAdapter.MyViewHolder>() {

    /**
     * Rows in display order, replaced as a whole by setData and empty until then.
     */
    private var list: MutableList<Videos> = arrayListOf()
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before
     * setPosition is ever called.
     */
    private var position: Int = 0

    inner class MyViewHolder(var binding: ModelPlayerPlaylistBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets onCreateViewHolder build a holder from the parent alone; the row is inflated
         * unattached because RecyclerView attaches it itself.
         */
        constructor(parent: ViewGroup) : this(ModelPlayerPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val video = list[position]

        holder.binding.apply {
            try {
                // If taking the base name throws NullPointerException, the row shows the untitled
                // string instead.
                title.text = FileUtil.getBaseName(video.videoName)
            } catch (e: NullPointerException) {
                title.text = context.getString(R.string.notitle)
            }

            // Glide loads the image for the video path and caches both the source and the
            // transformed result on disk; the border drawable shows while loading and on failure.
            GlideApp.with(thumbnail)
                .load(video.path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.playlist_border)
                .placeholder(R.drawable.playlist_border)
                .optionalFitCenter()
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.thumbnail)

            //duration
            try {
                Views.setVisible(duration)
                // A null duration throws at the !! and the catch hides the field again.
                duration.text = DurationFormat.formatDuration(video.videoDuration!!, false)
            } catch (e: NullPointerException) {
                Views.setGone(duration)
            }

            //progress
            try {
                Views.setVisible(progress)
                // Watched percentage, for example lastDuration 30000 of videoDuration 120000 gives
                // 3000000 / 120000 = 25; if either value is null, or the calculation throws
                // anything else, the bar is hidden.
                progress.progress = (video.lastDuration!! * 100 / video.videoDuration!!).toInt()
            } catch (e: NullPointerException) {
                Views.setGone(progress)
            } catch (e: Exception) {
                Views.setGone(progress)
            }

            //details
            try {
                Views.setVisible(details)
                // A null size hides the details line.
                val size = FileUtil.convertSize(video.videoSize!!)
                val extension = FileUtil.getExtension(video.videoName)
                details.text = "$size | $extension"
            } catch (e: NullPointerException) {
                Views.setGone(details)
            } catch (e: IOException) {
                Views.setGone(details)
            }

            // The listener gets the position captured at bind time together with this row's video.
            root.setOnClickListener {
                listener.playlistListener(position, video)
            }

            // The qualifier is needed because the parameter position shadows the field; the
            // matching row gets the frame and accent colours, all others white text and no frame.
            if (this@PlaylistAdapter.position == position) {
                ViewAnimator.visibility(selectFrame, View.VISIBLE)
                selectIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
                title.setTextColor(Color.selectColor(context, R.attr.colorAccent))
                details.setTextColor(Color.selectColor(context, R.attr.colorAccent))
            } else {
                ViewAnimator.visibility(selectFrame, View.GONE)
                title.setTextColor(ContextCompat.getColor(context, R.color.white))
                details.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setPosition(position: Int) {
        this.position = position
        // Rebinds every row so the old highlight clears and the new one appears.
        notifyDataSetChanged()
    }

    fun setData(list: List<Videos>) {
        // Keeps the given list object itself, so later changes the caller makes to it show on the
        // next rebind.
        this.list = list as MutableList<Videos>
        notifyDataSetChanged()
    }
}
