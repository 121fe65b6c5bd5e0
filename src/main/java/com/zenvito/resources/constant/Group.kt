/*
 * Distinguishes two kinds of entry, folders and files, as enum constants.
 */
package com.zenvito.resources.constant

enum class Group {
    FOLDER, FILE
}
