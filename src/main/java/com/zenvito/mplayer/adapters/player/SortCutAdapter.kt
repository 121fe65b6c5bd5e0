/*
 * Shows the player's shortcut options as white icons and passes the tapped option's type string to
 * the PlayerListener. The speed option replaces its icon with a label of the current playback
 * speed, read from MyPref, whenever that speed is not 1.0. Each tap rebinds all items, so the
 * label tracks the stored speed.
 */
package com.zenvito.mplayer.adapters.player

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.databinding.ModelPlayerSortCutBinding
import com.zenvito.mplayer.interfaces.PlayerListener
import com.zenvito.resources.constant.OptionType
import com.zenvito.resources.preference.MyPref

class SortCutAdapter(private val context: Context, private val list: List<DataModel>, private val listener: PlayerListener) : RecyclerView.Adapter<SortCutAdapter.MyViewHolder>() {

    init {
        // MyPref has to be set up here, before onBindViewHolder reads the playback speed from it.
        MyPref.init(context)
    }

    class MyViewHolder(var binding: ModelPlayerSortCutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = ModelPlayerSortCutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.icon.setImageResource(list[position].icon)
        holder.binding.icon.setColorFilter(Color.WHITE)
        // Only the speed option may show a label; any other option, also a recycled one, shows
        // its icon.
        holder.binding.iconBar.visibility = View.VISIBLE
        holder.binding.txtBar.visibility = View.INVISIBLE

        if (list[position].type == OptionType.SPEED.name) {
            // A stored speed of 1.0, or no stored speed at all, keeps the icon; a stored 1.5 hides
            // it and shows the label 1.5x.
            if (MyPref.get(MyPref.Key.PLAYBACK_SPEED, 1.0f) == 1.0f) {
                holder.binding.iconBar.visibility = View.VISIBLE
                holder.binding.txtBar.visibility = View.INVISIBLE
            } else {
                holder.binding.iconBar.visibility = View.INVISIBLE
                holder.binding.txtBar.visibility = View.VISIBLE

                val value = MyPref.get(MyPref.Key.PLAYBACK_SPEED, 1.0f)
                holder.binding.txt.text = "${value}x"
            }
        }

        // The icon and the label report the same option type, and the full rebind that follows
        // shows any speed the listener has stored.
        holder.binding.icon.setOnClickListener {
            listener.sortCutIconListener(list[position].type)
            notifyDataSetChanged()
        }

        holder.binding.txt.setOnClickListener {
            listener.sortCutIconListener(list[position].type)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
