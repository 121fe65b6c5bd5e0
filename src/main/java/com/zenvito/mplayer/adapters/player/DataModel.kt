/*
 * Describes one option row: a type string matched against OptionType names, a title and an icon
 * drawable id.
 */
package com.zenvito.mplayer.adapters.player

class DataModel(var type: String, var title: String, var icon: Int)
