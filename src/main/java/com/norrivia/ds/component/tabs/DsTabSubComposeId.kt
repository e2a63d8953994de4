/*
 * Keys that tell apart the tab row's subcomposed pieces: pre-calculated item, item, indicator and
 * divider.
 */
package com.norrivia.ds.component.tabs

enum class DsTabSubComposeId {
       PRE_CALCULATE_ITEM,
       ITEM,
       INDICATOR,
       DIVIDER,
}
