/*
 * Shows playlists in a RecyclerView for a picker dialog. Each row gets the playlist name, an item
 * count and a thumbnail from the playlist's first video, which is looked up through the database
 * DAO while the row is bound. Callers feed rows through setAdapter, which diffs them against the
 * current list with PlaylistDiffUtil. A tap on a row hands its Playlist to the Listener.
 */
package com.zenvito.mplayer.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.adapters.diffutil.PlaylistDiffUtil
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.databinding.ModelSimplePlaylistBinding
import com.zenvito.mplayer.helpers.glide.ThumbnailUtil.setGlideImageUri

class DialogPlaylistAdapter(
    private var context: Context,
    private var nonPlayerDialog: Boolean,
    private var listener: Listener
) : RecyclerView.Adapter<DialogPlaylistAdapter.MyViewHolder>() {

    /**
     * Backing list for onBindViewHolder and getItemCount; setAdapter refills this same instance
     * rather than assigning a new one.
     */
    var playList: MutableList<Playlist> = ArrayList()

    private var db = MyDatabase.getInstance(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(parent)

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = playList[position]
        // Both branches fill the same fields; the player variant differs only in forcing the name
        // text to white.
        if (nonPlayerDialog) {
            holder.bind.playList.text = item.playList!!
            holder.bind.count.text = item.count.toString() + " Items"
            for (i in item.playList.indices) {
                // The thumbnail comes from the path of the first entry that fromPlaylist returns
                // for this playlist name; the query runs on the binding thread, and the !! throws
                // if that path is null.
                val videoList = db.playlistDao().fromPlaylist(item.playList)
                setGlideImageUri(holder.bind.thumbnail, videoList[0].path!!)
            }
        }
        else {
            holder.bind.playList.setTextColor(Color.WHITE)
            holder.bind.playList.text = item.playList!!
            holder.bind.count.text = item.count.toString() + " Items"
            for (i in item.playList.indices) {
                val videoList = db.playlistDao().fromPlaylist(item.playList)
                setGlideImageUri(holder.bind.thumbnail, videoList[0].path!!)
            }
        }
        holder.bind.root.setOnClickListener {
            listener.listener(item)
        }
    }

    override fun getItemCount(): Int = playList.size

    fun setAdapter(newList: List<Playlist>) {
        // The diff must be computed before clear(), because PlaylistDiffUtil holds this same
        // playList instance as its old list and would otherwise see it empty.
        val result = DiffUtil.calculateDiff(PlaylistDiffUtil(playList, newList))
        playList.clear()
        playList.addAll(newList)
        // Dispatching after the list is refilled means the inserts, removes and moves RecyclerView
        // applies bind against the new contents.
        result.dispatchUpdatesTo(this)
    }

    interface Listener {
        fun listener(playlist: Playlist)
    }

    class MyViewHolder(var bind: ModelSimplePlaylistBinding) : RecyclerView.ViewHolder(bind.root) {
        constructor(parent: ViewGroup) : this(
            ModelSimplePlaylistBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
