package com.zenvito.mplayer.activity.video

import androidx.lifecycle.Observer
import com.zenvito.mplayer.database.entity.Videos

/**
 * Hands each video list emitted after a view-menu apply to the fragment's adapter through
 * setNewVideo.
 */
internal class ViewMenuVideosObserver(private val parent: ViewMenuApplyListener) : Observer<List<Videos>> {
    override fun onChanged(t: List<Videos>?) {
        parent.fragment.adapter!!.setNewVideo(t!!)
    }
}
