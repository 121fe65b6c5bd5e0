/*
 * Matches history entries whose name contains the typed text, ignoring case by uppercasing both
 * sides, so "cat" matches "My Cat.mp4". An empty constraint returns the whole filterList object.
 * publishResults points the adapter's list at the result and redraws everything.
 */
package com.zenvito.mplayer.adapters.me

import android.widget.Filter
import com.zenvito.mplayer.database.entity.History

class HistoryFilter(var adapter: HistoryAdapter, var filterList: ArrayList<History>) : Filter() {
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val results = FilterResults()
        if (constraint.isNotEmpty()) {
            val filterModels: ArrayList<History> = ArrayList()
            for (i in 0 until filterList.size) {
                // A History with a null name throws here, ending the filtering pass.
                if (filterList[i].name!!.uppercase().contains(constraint.toString().uppercase())) {
                    filterModels.add(filterList[i])
                }
            }

            results.count = filterModels.size
            results.values = filterModels
        } else {
            results.count = filterList.size
            results.values = filterList
        }
        return results
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        // The adapter's list becomes the result object itself, not a copy.
        adapter.list = filterResults.values as MutableList<History>
        adapter.notifyDataSetChanged()
    }
}
