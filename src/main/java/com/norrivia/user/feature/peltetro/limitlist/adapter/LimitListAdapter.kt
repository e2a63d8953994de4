package com.norrivia.user.feature.peltetro.limitlist.adapter

/**
 * Only holds the limits list's view types: one per limit family, and the spacer.
 */
internal class LimitListAdapter {

    enum class ViewType : core.list.ViewType {
        BETTING_LIMITS,
        POKER_LIMITS,
        EXCHANGE_LIMITS,
        SPACE_ITEM,
    }
}
