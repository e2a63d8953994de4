package com.norrivia.user.feature.promotion.available.model

/**
 * The filters of the available promotions screen: the player's own promotions ("for you") or the
 * promotions open to everyone.
 */
enum class AvailablePromotionsFilterType {
    FOR_YOU,
    NON_STOP,
}
