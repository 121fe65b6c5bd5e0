/*
 * Shows each libVLC track description as a row with its name and a check icon, and passes taps to
 * PlayerListener.trackChange. The highlighted row comes from selectedTrackId, which only setTrack
 * changes. After each tap, the click handler calls notifyDataSetChanged to rebind every row. If
 * the listener calls setTrack from inside trackChange, the new highlight appears on that same
 * redraw.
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

class AudioTrackAdapter(
    private var context: Context,
    private val list: Array<MediaPlayer.TrackDescription>,
    private val listener: PlayerListener
) : RecyclerView.Adapter<AudioTrackAdapter.MyViewHolder>() {
    /**
     * Starts at 0, so before setTrack is first called, any row whose track id is 0 is drawn as
     * selected.
     */
    private var selectedTrackId = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ModelTrackListBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.title.text = list[position].name
        // The tint is set on every bind, so a recycled row always shows a white icon when its icon
        // is visible.
        holder.binding.icon.setColorFilter(Color.WHITE)
        // Only the row whose id matches selectedTrackId shows the check icon and white text; every
        // other row is greyed out.
        if (selectedTrackId == list[position].id) {
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.title.setTextColor(Color.WHITE)
        } else {
            holder.binding.icon.visibility = View.INVISIBLE
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
        }
        holder.binding.root.setOnClickListener {
            // Reports the track id, not the row position, so the listener gets the libVLC id
            // directly.
            listener.trackChange(list[position].id)
            // The adapter's own selectedTrackId is not updated here, so the highlight only moves
            // once setTrack is called.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Does not redraw rows by itself. The new id appears only when rows are next bound, for
     * example by the notifyDataSetChanged that follows trackChange in the click handler.
     */
    fun setTrack(trackId: Int) {
        selectedTrackId = trackId
    }

    class MyViewHolder(var binding: ModelTrackListBinding) : RecyclerView.ViewHolder(binding.root)

}
