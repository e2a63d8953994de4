/*
 * Row kinds for the help list: plain items, a support item and a version item.
 */
package com.norrivia.menu.help.adapters

import core.list.ViewType

enum class HelpAdapterViewType : ViewType {
    ITEM,
    ITEM_SUPPORT,
    ITEM_VERSION,
}
