package com.norrivia.user.data.rest.model

import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion

/**
 * Response data of the user server.
 */
class PlayerPromotionsResponseData(
    val promotions: List<ApiBetlerPromotion>? = null,
)
