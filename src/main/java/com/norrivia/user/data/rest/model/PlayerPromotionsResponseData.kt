package com.norrivia.user.data.rest.model

import com.norrivia.user.data.promotions.data.model.ApiICorePromotion

/**
 * Response data of the user server.
 */
class PlayerPromotionsResponseData(
    val promotions: List<ApiICorePromotion>? = null,
)
