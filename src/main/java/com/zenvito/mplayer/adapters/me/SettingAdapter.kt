/*
 * Shows a fixed list of settings entries, each row with the model's title and icon resource. Row
 * taps go to the Listener as the row position.
 */
package com.zenvito.mplayer.adapters.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.databinding.ModelSettingsBinding

class SettingAdapter(private var list: List<PropertiesModel>,private var listener: Listener) : RecyclerView.Adapter<SettingAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val modelSetting = list[position]

        holder.bind.title.text = modelSetting.title
        holder.bind.img.setImageResource(modelSetting.icon)


        holder.bind.rootLayout.setOnClickListener {
            // The position is captured at bind time. The list is never replaced after
            // construction, so it keeps matching the item.
            listener.listener(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(var bind: ModelSettingsBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(ModelSettingsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * The implementer maps the tapped position back to its own settings entry.
     */
    interface Listener{
        fun listener(position: Int)
    }
}
