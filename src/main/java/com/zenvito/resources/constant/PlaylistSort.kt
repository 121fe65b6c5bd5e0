/*
 * Two sort directions, ascending and descending, as plain enum constants.
 */
package com.zenvito.resources.constant

enum class PlaylistSort {
    ASC, DESC
}
