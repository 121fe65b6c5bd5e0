/*
 * Shows video folders as RecyclerView rows with a thumbnail grid, name, video count, a new-item
 * tag and selection marks, and lets them be searched by name. setFolderList loads rows into fList,
 * and onBindViewHolder reads fList by position and queries the database for each folder's videos
 * to choose thumbnails. Taps, long presses and the more button go to FolderListener, while the
 * adapter only reads selectionList to draw each row's check state. getFilter hands filterList to a
 * FolderFilter, whose results replace fList until the next setFolderList.
 */
package com.zenvito.mplayer.adapters.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.pojo.Folder
import com.zenvito.mplayer.databinding.ModelFolderBinding
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil.setGlideImageUri
import com.zenvito.mplayer.interfaces.FolderListener
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.anim.ViewAnimator.visibility
import com.zenvito.utility.extension.Views.setGone
import com.zenvito.utility.extension.Views.setVisible
import java.util.ArrayList

/**
 * selectionList is kept by reference, so changes the caller makes to it show on the next bind or
 * click of a row.
 */
class FolderAdapter(context: Context, private val listener: FolderListener,
    private val selectionList: MutableList<Folder>): RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {

    /**
     * Set only through multiSelect; while true every row hides its more button.
     */
    private var isMultiSelect: Boolean = false
    private var db = MyDatabase.getInstance(context)

    /**
     * Every position refers to this list; it is public so FolderFilter can swap it for search
     * results.
     */
    var fList: MutableList<Folder> = mutableListOf()
    /**
     * Starts as the same list object as fList, so clearing and refilling fList in place also
     * changes what a search looks through.
     */
    private var filterList: MutableList<Folder> = mutableListOf()
    init {
        MyPref.init(context)
        filterList = fList
    }

    override fun getItemCount(): Int {
        return fList.size
    }

    override fun getItemId(position: Int): Long {
        // The id is taken from the folder's bucket name, which is unique per folder row.
        return fList[position].videoBucket.hashCode().toLong()
    }

    fun setFolderList(newList: MutableList<Folder>){
        // The diff must run before fList is cleared, because FolderDiffUtil holds fList itself and
        // reads it during calculateDiff.
        val diff = DiffUtil.calculateDiff(FolderDiffUtil(fList,newList))
        diff.dispatchUpdatesTo(this)
        // fList is cleared and refilled in place. A search may have swapped fList for its result
        // list, so filterList is pointed at fList again to search the new list.
        fList.clear()
        fList.addAll(newList)
        filterList = fList
        // After the diff's item events a full refresh follows, so every row is rebound with the
        // new data.
        this.notifyDataSetChanged()
    }

    fun multiSelect(isMultiSelect: Boolean){
        // Rebinding all rows lets each more button pick up the new mode.
        this.isMultiSelect = isMultiSelect
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FolderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupViewHolder = holder as FolderViewHolder
        val folder = fList[position]
        groupViewHolder.bind.apply {
            try {

                // Folder preview shows up to four thumbnails from the folder's videos
                folder.videoBucket?.let {
                    // The loop runs once per character of the bucket name; each pass makes the
                    // same query and sets the same views, so the end state equals one pass, and an
                    // empty name sets no thumbnails.
                    for (i in 0 until it.length) {
                        // The query runs synchronously inside the bind.
                        val videoList = db.videoDao().videoByBucket(arrayListOf(folder.videoBucket))
                        // Cases by video count: 1 shows one thumbnail; 2 shows two; 3 shows the
                        // second row too, with the fourth cell repeating the first video; 4 or
                        // more shows the first four. An empty result reaches videoList[0] and
                        // throws IndexOutOfBoundsException, caught below.
                        if (videoList.size <= 1) {

                            flowTwo.setGone()
                            thumbnailTwo.setGone()

                            thumbnailOne.setGlideImageUri(videoList[0].path!!)
                        } else if (videoList.size <= 2) {

                            flowTwo.setGone()
                            thumbnailTwo.setVisible()
                            thumbnailOne.setGlideImageUri(videoList[0].path!!)
                            thumbnailTwo.setGlideImageUri(videoList[1].path!!)
                        } else if (videoList.size <= 3) {

                            flowTwo.setVisible()
                            thumbnailTwo.setVisible()
                            thumbnailOne.setGlideImageUri(videoList[0].path!!)
                            thumbnailTwo.setGlideImageUri(videoList[1].path!!)
                            thumbnailThree.setGlideImageUri(videoList[2].path!!)
                            thumbnailFour.setGlideImageUri(videoList[0].path!!)
                        } else if (videoList.size >= 4) {

                            flowTwo.setVisible()
                            thumbnailTwo.setVisible()
                            thumbnailOne.setGlideImageUri(videoList[0].path!!)
                            thumbnailTwo.setGlideImageUri(videoList[1].path!!)
                            thumbnailThree.setGlideImageUri(videoList[2].path!!)
                            thumbnailFour.setGlideImageUri(videoList[3].path!!)
                        }
                    }
                }

            } catch (e: IndexOutOfBoundsException) {
                thumbnailOne.setGlideImageUri("")
            }

            folderName.text = folder.videoBucket
            videoCount.text = folder.count.toString()

            // Any isNewTag above zero shows the tag.
            if (folder.isNewTag > 0) {
                tag.visibility(View.VISIBLE)
            } else {
                tag.visibility(View.GONE)
            }
            // A bucket named "0" is displayed as Internal Storage.
            if (folderName.text == "0")
                folderName.text = "Internal Storage"


            if (isMultiSelect)
                moreItems.visibility(View.INVISIBLE)
            else
                moreItems.visibility(View.VISIBLE)


            // The listener is called first so it can update selectionList, then the row redraws
            // its check state from that list at once without waiting for a rebind. Returning true
            // consumes the long press so no click follows.
            parentLayout.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    // position is the one captured when this row was bound.
                    listener.longTouch(position, folder)

                    if (selectionList.contains(folder)) multiSelectView(
                        holder,
                        true
                    ) else multiSelectView(holder = holder, false)
                    return true

                }
            })
            // Set on every bind because a recycled view may still show the previous row's check
            // state.
            if (selectionList.contains(folder))
                multiSelectView(holder = groupViewHolder, true)
             else
                multiSelectView(holder = groupViewHolder, isContain = false)
            // Same order as the long press: the listener updates the selection, then the row
            // redraws from selectionList.
            parentLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    listener.onTouch(position,folder)
                    if (selectionList.contains(folder))    multiSelectView(holder, true)
                    else  multiSelectView(holder, false)
                }
            })
            moreItems.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener.itemProperties(position,folder)
                }
            })

        }
    }
    override fun getFilter(): Filter {
        // A new FolderFilter is made on each call. The cast needs filterList to be a
        // java.util.ArrayList, which lists from mutableListOf are.
        folderFilter =
            FolderFilter(this, filterList as ArrayList<Folder>)

        return folderFilter as FolderFilter
    }
    private var folderFilter: FolderFilter? = null

    /**
     * checkIcon, v and v2 are always shown or hidden together.
     */
    private fun multiSelectView(holder: FolderViewHolder, isContain: Boolean) {
        val binding = holder.bind

        if (isContain){
            binding.checkIcon.visibility(View.VISIBLE)
            binding.v.visibility(View.VISIBLE)
            binding.v2.visibility(View.VISIBLE)
        }else{
            binding.checkIcon.visibility(View.GONE)
            binding.v.visibility(View.GONE)
            binding.v2.visibility(View.GONE)
        }

    }

    /**
     * The secondary constructor inflates without attaching to parent, since RecyclerView adds the
     * row view itself.
     */
    class FolderViewHolder(var bind: ModelFolderBinding): RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup): this(
            ModelFolderBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        ))

    }

}
