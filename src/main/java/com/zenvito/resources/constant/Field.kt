/*
 * Defines four fixed attribute constants whose ordinals follow declaration order.
 */
package com.zenvito.resources.constant

/// THUMBNAIL-RESOLUTION-DURATION-EXTENSION
enum class Field {
    THUMBNAIL, RESOLUTION, DURATION, EXTENSION
}
