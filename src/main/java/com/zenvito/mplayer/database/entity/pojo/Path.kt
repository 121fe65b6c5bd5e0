/*
 * Single-column result holder for a nullable path; Room makes no table for it.
 */
package com.zenvito.mplayer.database.entity.pojo

data class Path (
        val path: String?
)
