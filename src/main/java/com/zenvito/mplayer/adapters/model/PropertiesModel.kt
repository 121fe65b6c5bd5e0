/*
 * Holds a mutable title string and an integer icon for one entry.
 */
package com.zenvito.mplayer.adapters.model

class PropertiesModel(var title: String, var icon: Int)
