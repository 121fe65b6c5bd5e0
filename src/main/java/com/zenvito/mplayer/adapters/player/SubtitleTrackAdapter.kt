/*
 * Lists the subtitle tracks given by libVLC by name, marking the track whose id equals
 * selectedTrackId with a visible icon and white title while the rest are greyed. Tapping a row
 * hands its track id to the PlayerListener and rebinds the list. The mark itself moves only after
 * setTrack records a new id.
 */
package com.zenvito.mplayer.adapters.player

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.ModelTrackListBinding
import com.zenvito.mplayer.interfaces.PlayerListener
import org.videolan.libvlc.MediaPlayer

class SubtitleTrackAdapter(private var context: Context, private val list: Array<MediaPlayer.TrackDescription>, private val listener: PlayerListener) : RecyclerView.Adapter<SubtitleTrackAdapter.MyViewHolder>() {

    /**
     * Holds a track id, not a row index; while it is 0, the track whose id is 0 is the one marked.
     */
    private var selectedTrackId:Int = 0

    class MyViewHolder(var binding: ModelTrackListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = ModelTrackListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.title.text = list[position].name
        holder.binding.icon.setColorFilter(Color.WHITE)

        // The comparison is on the track id, so the mark follows the track whatever its place in
        // the array.
        if (selectedTrackId == list[position].id) {
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.title.setTextColor(Color.WHITE)
        } else {
            holder.binding.icon.visibility = View.INVISIBLE
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
        }

        holder.binding.root.setOnClickListener {
            // The list rebinds right after reporting, but selectedTrackId is not changed here.
            listener.selectSubtitle(list[position].id)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setTrack(trackId: Int) {
        // No refresh is done here; the mark shows on the next bind or click.
        this.selectedTrackId = trackId
    }
}
