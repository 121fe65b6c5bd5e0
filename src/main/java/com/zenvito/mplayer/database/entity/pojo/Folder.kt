/*
 * Plain result holder with no @Entity annotation, so Room makes no table for it.
 */
package com.zenvito.mplayer.database.entity.pojo

data class Folder (
        val videoBucket: String?,
        val sizeOfAllVideo: Long?,
        val isNewTag: Int,
        val count: Int?
)
