package com.norrivia.user.feature.promotion.pager.model

/**
 * Pages of the promotions and bonuses hub.
 */
enum class PromotionsAndBonusesPageType {
    AVAILABLE_PROMOTION,
    ACTIVE_PROMOTION,
    BONUSES,
    HISTORY,
}
