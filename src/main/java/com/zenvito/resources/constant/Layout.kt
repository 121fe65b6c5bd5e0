/*
 * Lists three display layouts as enum constants, ordinals following declaration order.
 */
package com.zenvito.resources.constant

enum class Layout {
    LIST, GRID, DETAILS
}
