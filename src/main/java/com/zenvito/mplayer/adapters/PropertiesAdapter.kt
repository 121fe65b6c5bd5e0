/*
 * Lists property entries, each an icon and a title, in a RecyclerView and reports taps by row
 * position through Listener. The list is a public var, so assigning a new one shows only after the
 * caller notifies the adapter.
 */
package com.zenvito.mplayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.databinding.ModelPropertiesBinding

class PropertiesAdapter(
    var list: List<PropertiesModel>,
    private val listener: Listener
) : RecyclerView.Adapter<PropertiesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(parent)

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        holder.bind.title.text = model.title
        holder.bind.icon.setImageResource(model.icon)
        // The position is captured when the row is bound, so the listener receives the index into
        // list as it stood at bind time.
        holder.bind.parentLayout.setOnClickListener {
            listener.videoPropertiesListener(position)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Receives an index, not a PropertiesModel, so the receiver must look the entry up in list
     * itself.
     */
    interface Listener {
        fun videoPropertiesListener(position: Int)
    }

    class MyViewHolder(var bind: ModelPropertiesBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(
            ModelPropertiesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

}
