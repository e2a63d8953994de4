/*
 * Enumerates two badge background kinds: elevation and color.
 */
package com.norrivia.ds.component.badge

enum class DsBadgeBackground {
    ELEVATION,
    COLOR,
}
