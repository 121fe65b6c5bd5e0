/*
 * Searches folders by bucket name for FolderAdapter. The Filter base class runs performFiltering
 * off the UI thread to build the matching list from filterList, then publishResults on the UI
 * thread sets that list as the adapter's fList. An empty query returns filterList itself, bringing
 * back the full list.
 */
package com.zenvito.mplayer.adapters.video

import android.widget.Filter
import com.zenvito.mplayer.database.entity.pojo.Folder
import java.util.ArrayList
import java.util.Locale

class FolderFilter(var adapter: FolderAdapter, var filterList: ArrayList<Folder>): Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val results = FilterResults()

        // Case-insensitive substring match: query "cam" matches "Camera" and "MyCam", as both
        // sides are upper-cased with Locale.ROOT.
        if (constraint.isNotEmpty()){
            var filterModel: MutableList<Folder> = mutableListOf()
            for (model in filterList){
                // A folder with a null bucket throws here.
                if (model.videoBucket!!.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(
                        Locale.ROOT)))

                filterModel.add(model)

            }
            results.count = filterModel.size
            results.values = filterModel
        }else{
            results.count = filterList.size
            results.values = filterList
        }

        return results
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        // Replaces fList with the result list; a later setFolderList fills that list and points
        // filterList at it.
        adapter.fList = filterResults.values as MutableList<Folder>
        adapter.notifyDataSetChanged()
    }
}
