package com.norrivia.user.data.rest.model.requests

/**
 * Body of promotionOptIn.
 */
data class PromotionOptIn2BodyRequest(val promotionCode: String?)
