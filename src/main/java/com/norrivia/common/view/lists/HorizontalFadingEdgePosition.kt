/*
 * Two fading-edge positions for lists: TOP and BOTTOM.
 */
package com.norrivia.common.view.lists

enum class HorizontalFadingEdgePosition {
    TOP, BOTTOM
}
