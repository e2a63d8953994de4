package com.norrivia.user.feature.obnetia.adapter

/**
 * Only holds the list's view types; the obnetia row is the single kind.
 */
internal class ObnetiaListAdapter {

    enum class ViewType : core.list.ViewType {
        OBNETIA_ITEM,
    }
}
