/*
 * Enumerates two badge shapes: pill and rectangle.
 */
package com.norrivia.ds.component.badge

enum class DsBadgeShape {
    PILL,
    RECTANGLE,
}
