/*
 * Declares PullFilterRecyclerView with a four-value pull status enum and a two-value center mode.
 */
package com.norrivia.common.filter

class PullFilterRecyclerView
{

    enum class Status {
        HIDDEN,
        PULLING,
        SHOWN,
        RELEASING,
    }

    enum class CenterMode {
        ITEM, ITEMS
    }
}
