/*
 * Lists the two ways items in the filter bar can be aligned.
 */
package com.norrivia.ds.component.filterbar

enum class DsFilterBarAlignment {
    LEFT,
    CENTER
}
