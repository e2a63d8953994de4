/*
 * Two fading-edge positions for lists: START and END.
 */
package com.norrivia.common.view.lists

enum class VerticalFadingEdgePosition {
    START, END
}
