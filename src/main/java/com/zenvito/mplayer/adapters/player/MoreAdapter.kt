/*
 * Builds the player's option rows from DataModel items. Each row shows its title and icon, and
 * saved preferences decide how it looks. The night mode and sleep rows get an accent-filled circle
 * when their stored flag is "true", and a grey ring otherwise; any other type that reaches the
 * final branch always gets the ring. The speed row swaps its icon area for a text label whenever
 * the stored speed is not 1.0. Tapping a row sends its type string to PlayerListener.optionSelect,
 * and the listener decides what happens next.
 */
package com.zenvito.mplayer.adapters.player

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.ModelPmBinding
import com.zenvito.mplayer.interfaces.PlayerListener
import com.zenvito.resources.color.Color
import com.zenvito.resources.constant.OptionType
import com.zenvito.resources.preference.MyPref

class MoreAdapter(var context: Context, var list: List<DataModel>,private val listener: PlayerListener) :
    RecyclerView.Adapter<MoreAdapter.MyViewHolder>() {

    /**
     * MyPref is initialised here, before any bind reads preferences from it.
     */
    init {
        MyPref.init(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind.title.text = list[position].title
        holder.bind.icon.setImageResource(list[position].icon)

        val type: String = list[position].type
        // Only the speed row may show a label; any other row, also a recycled one, shows its icon.
        holder.bind.iconBar.visibility = View.VISIBLE
        holder.bind.txtBar.visibility = View.INVISIBLE
        if (type == OptionType.NIGHT_MODE.name) {
            // The flag is stored as the string "true" or "false". When it is missing, the default
            // "false" gives the ring.
            if (MyPref.get(MyPref.Key.NIGHT_MODE, "false") == "true") {
                holder.bind.icon.background = ContextCompat.getDrawable(context, R.drawable.round_circle)
                holder.bind.icon.backgroundTintList = ColorStateList.valueOf(Color.selectColor(context, R.attr.colorAccent))
            } else {
                holder.bind.icon.background = ContextCompat.getDrawable(context, R.drawable.round_ring)
                holder.bind.icon.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey200transparent))
            }
        }else if(type == OptionType.SPEED.name){
            // Uses an exact float comparison, with 1.0f as the default. So a missing speed, or one
            // of exactly 1.0, keeps the icon, and any other value shows the label.
            if(MyPref.get(MyPref.Key.PLAYBACK_SPEED,1.0f) == 1.0f){
                holder.bind.iconBar.visibility = View.VISIBLE
                holder.bind.txtBar.visibility = View.INVISIBLE
            }else{
                holder.bind.iconBar.visibility = View.INVISIBLE
                holder.bind.txtBar.visibility = View.VISIBLE
                val value = MyPref.get(MyPref.Key.PLAYBACK_SPEED,1.0f)
                // A stored speed of 1.5 gives the label "1.5x".
                holder.bind.txt.text = "$value" + "x"

            }
        }else if(type == OptionType.SLEEP.name){
            // Follows the same true/false string rule as night mode, using the TIMER key.
            if(MyPref.get(MyPref.Key.TIMER,"false") == "true"){
                holder.bind.icon.background = ContextCompat.getDrawable(context, R.drawable.round_circle)
                holder.bind.icon.backgroundTintList = ColorStateList.valueOf(Color.selectColor(context, R.attr.colorAccent))
            }else{
                holder.bind.icon.background = ContextCompat.getDrawable(context, R.drawable.round_ring)
                holder.bind.icon.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey200transparent))
            }
        }else{
            // Any type that is neither night mode, speed nor sleep always gets the neutral grey
            // ring.
            holder.bind.icon.background = ContextCompat.getDrawable(context, R.drawable.round_ring)
            holder.bind.icon.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey200transparent))
        }

        holder.bind.rootView.setOnClickListener {
            // Sends the OptionType name held in the item, so the listener branches on the same
            // strings that are compared above.
            listener.optionSelect(list[position].type)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(var bind: ModelPmBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ModelPmBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
