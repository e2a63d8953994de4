package com.norrivia.user.data.rest.model.requests

import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction

/**
 * Body of updatePlayerCampaign: [action] applied to the player's promotion [promotionId], in [locale].
 */
class UpdatePlayerPromotionBodyRequest(
    val locale: String,
    val action: BetlerUpdatePlayerPromotionAction,
    val promotionId: String,
)
