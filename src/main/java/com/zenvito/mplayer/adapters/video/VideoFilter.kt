package com.zenvito.mplayer.adapters.video

import android.widget.Filter
import com.zenvito.mplayer.database.entity.Videos
import java.util.Locale

/*Adapter Custom Filter class to operate in  recyclerView  while Search menu is used*/
class VideoFilter(
    var adapter: VideoAdapter,
    var filterList: ArrayList<Videos>
) : Filter() {
    /**
     * Matching is case-insensitive: both the video name and the query are uppercased with the root
     * locale, so "clip" finds "My CLIP.mp4". A null videoName throws here.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val results = FilterResults()
        // Check if the  size is greater than 0
        if (constraint.isNotEmpty()) {
            val filteredList: ArrayList<Videos> = ArrayList()
            for (i in filterList.indices) {
                //check if search input matches any items from the list
                if (filterList[i].videoName!!.uppercase(Locale.ROOT)
                        .contains(constraint.toString().uppercase(Locale.ROOT))
                ) {
                    filteredList.add((filterList[i]))
                }
            }
            results.apply {
                count = filteredList.size
                values = filteredList
            }

        } else {
            results.apply {
                count = filterList.size
                // An empty query returns the whole source list itself, not a copy, so the adapter
                // then holds filterList directly.
                values = filterList
            }
        }
        return results

    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        // The unchecked cast relies on performFiltering always storing an ArrayList of Videos in
        // values.
        adapter.vList = filterResults.values as MutableList<Videos>
        adapter.notifyDataSetChanged()
    }

}
