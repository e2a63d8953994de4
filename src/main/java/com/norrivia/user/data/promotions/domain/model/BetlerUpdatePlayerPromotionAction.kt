package com.norrivia.user.data.promotions.domain.model

/**
 * What a Betler player-promotion update asks for.
 */
enum class BetlerUpdatePlayerPromotionAction {
    OPT_IN,
}
