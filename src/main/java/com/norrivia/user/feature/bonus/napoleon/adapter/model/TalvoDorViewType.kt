package com.norrivia.user.feature.bonus.napoleon.adapter.model

import core.list.ViewType

/**
 * Row kinds of the promo rewards list: a reward's name row and its detail rows.
 */
enum class TalvoDorViewType : ViewType {
    NAME,
    ROW,
}
