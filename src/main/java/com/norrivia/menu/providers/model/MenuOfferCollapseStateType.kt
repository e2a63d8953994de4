/*
 * Module-internal flag telling whether a menu offer is collapsed or expanded.
 */
package com.norrivia.menu.providers.model

internal enum class MenuOfferCollapseStateType {

    COLLAPSED,
    EXPANDED,
}
