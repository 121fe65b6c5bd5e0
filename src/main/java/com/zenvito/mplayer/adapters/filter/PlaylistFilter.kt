/*
 * Filters the playlists it was given by case-insensitive substring match on their names and pushes
 * the result into a PlayListAdapter. performFiltering builds the matching list from filterList,
 * then publishResults swaps it into the adapter's playList and redraws every row.
 */
package com.zenvito.mplayer.adapters.filter

import android.widget.Filter
import com.zenvito.mplayer.adapters.playlist.PlayListAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist
import java.util.Locale

class PlaylistFilter(
    private var adapter: PlayListAdapter,
    private var filterList: ArrayList<Playlist>
) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val results = FilterResults()
        if (constraint.isNotEmpty()) {
            val filteredList: ArrayList<Playlist> = ArrayList()
            for (i in filterList.indices) {
                // Both sides are uppercased with Locale.ROOT, so case is ignored the same way
                // under any device locale; e.g. "rock" matches "Classic Rock" because "CLASSIC
                // ROCK" contains "ROCK".
                if (filterList[i].playList!!.uppercase(Locale.ROOT)
                        .contains(constraint.toString().uppercase(Locale.ROOT))
                ) {
                    filteredList.add(filterList[i])
                }
            }
            results.count = filteredList.size
            results.values = filteredList
        } else {
            // An empty constraint returns filterList itself, not a copy, so the adapter and this
            // filter then hold the same list instance.
            results.count = filterList.size
            results.values = filterList
        }
        return results
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        // The cast holds because both branches store an ArrayList of Playlist in values.
        adapter.playList = filterResults.values as MutableList<Playlist>
        adapter.notifyDataSetChanged()
    }
}
