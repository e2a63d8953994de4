/*
 * Lists the two styles a single filter bar item can use.
 */
package com.norrivia.ds.component.filterbar

enum class DsFilterBarItemStyle {
    BRAND,
    BRAND_ALT,
}
