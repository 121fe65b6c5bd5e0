/*
 * Callbacks a list of Folder rows raises for tap, long press and properties action, each with
 * position.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.pojo.Folder

interface FolderListener {
    fun onTouch(position: Int, folder: Folder)
    fun longTouch(position: Int, folder: Folder)
    fun itemProperties(position: Int, folder: Folder)
}
