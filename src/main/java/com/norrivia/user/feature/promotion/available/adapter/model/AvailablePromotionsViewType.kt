package com.norrivia.user.feature.promotion.available.adapter.model

import core.list.ViewType

/**
 * Row kinds of the available promotions list, in the order of their holders in AvailablePromotionsAdapter.
 */
enum class AvailablePromotionsViewType : ViewType {
    HEADER_FILTERS,
    PROMOTION_HEADER,
    PROMOTION_SINGLE_LINE_RESTRICTIONS,
    PROMOTION_FOOTER,
    PROMOTION_HEADING,
    PROMOTION_RESTRICTION,
    SPACE_8_WITH_MARGIN,
    SPACE_16_WITH_MARGIN,
    PROMOTION_REWARD,
    WELCOME_OFFER_PROMOTION_HEADER,
    WELCOME_OFFER_PROMOTION_LABEL,
    WELCOME_OFFER_PROMOTION_BONUS_HEADING,
    WELCOME_OFFER_PROMOTION_BONUS_USAGE,
    WELCOME_OFFER_PROMOTION_FOOTER,
    GUEST_LOGIN_BANNER,
    STATIC_PROMOTION,
}
