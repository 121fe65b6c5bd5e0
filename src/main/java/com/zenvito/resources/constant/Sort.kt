/*
 * Sort keys, each carrying a lowercase string form in its sort property.
 */
package com.zenvito.resources.constant

///NAME-PLAYED-DATE-DURATION-SIZE
enum class Sort(val sort: String) {
    NAME("name"), PLAYED("played"), DATE("date"),
    DURATION("duration"), SIZE("size")
}
