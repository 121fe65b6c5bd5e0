package com.zenvito.utility.util

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FileUtil {

    /**
     * The file name without its folder and extension: "/a/b/movie.mp4" gives "movie". A null path
     * throws NullPointerException.
     */
    fun getBaseName(path: String?): String {
        // A path ending in '/' gives "", and ".nomedia" gives "" because its only dot is at index
        // 0.
        val name = path!!.substring(path.lastIndexOf('/') + 1)
        val dot = name.lastIndexOf('.')
        return if (dot == -1) name else name.substring(0, dot)
    }

    /**
     * The text after the last dot of the file name, without the dot: "movie.mp4" gives "mp4", a name
     * without a dot gives "", a null path gives null.
     */
    fun getExtension(path: String?): String? {
        if (path == null) return null
        val name = path.substring(path.lastIndexOf('/') + 1)
        val dot = name.lastIndexOf('.')
        // "clip.tar.gz" gives "gz", and ".nomedia" gives "nomedia".
        return if (dot == -1) "" else name.substring(dot + 1)
    }

    /**
     * The folder part of the path, with its trailing separator: "/a/b/movie.mp4" gives "/a/b/", a
     * bare file name gives "", a null path gives null.
     */
    fun getFullPath(path: String?): String? {
        if (path == null) return null
        return path.substring(0, path.lastIndexOf('/') + 1)
    }

    /**
     * A size in bytes as text in 1024-based units with at most one decimal: 1536 gives "1.5 KB",
     * 5242880 gives "5 MB". Zero or less gives "0 B".
     */
    fun convertSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // For 1536: log10(1536) / log10(1024) = 1.06, which truncates to 1, so KB. The unit is
        // capped at TB, so 1024^5 bytes gives "1,024 TB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        // DecimalFormat follows the default locale, so the grouping and decimal marks can differ,
        // as in "1,5 KB".
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }
}
