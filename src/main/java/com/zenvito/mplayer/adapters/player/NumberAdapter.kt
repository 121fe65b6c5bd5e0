/*
 * Shows each string of the list as a key on a number pad. A tap sends the key's text to one of two
 * PlayerListener callbacks, chosen by the mode string. Handling is decided by position, not by the
 * key's text, so the key at index 9 is never reported in either mode.
 */
package com.zenvito.mplayer.adapters.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvito.mplayer.databinding.ModelNumberPadBinding
import com.zenvito.mplayer.interfaces.PlayerListener

/**
 * The mode string: "timer" reports keys to timerListener, "jump" reports
 * them to jumpTimerListener, and any other value makes taps do nothing.
 */
class NumberAdapter(private val list: List<String>, private val listener:PlayerListener, private val mode: String) : RecyclerView.Adapter<NumberAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        var item = list[position]
        // The label is the list string exactly as given, with no formatting.
        holder.bind.numberPad.text = item

        holder.bind.numberPad.setOnClickListener {

            // The key at position 9 is not a number and gets disabled instead of reported
            if(mode == "timer"){
                if(position != 9){
                    // Reports the key's string as given, for example "5", and the listener builds
                    // up the timer value from these strings.
                    listener.timerListener(item)
                }else{
                    holder.bind.numberPad.isClickable = false
                    holder.bind.numberPad.isFocusable = false
                }
            }
            else if(mode == "jump"){
                if(position != 9){
                    // Uses the same position rule as the timer branch, but reports through
                    // jumpTimerListener.
                    listener.jumpTimerListener(item)
                }else{
                    holder.bind.numberPad.isClickable = false
                    holder.bind.numberPad.isFocusable = false
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class MyViewHolder(var bind: ModelNumberPadBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
         */
        constructor(viewGroup: ViewGroup) : this(
            ModelNumberPadBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }
}
