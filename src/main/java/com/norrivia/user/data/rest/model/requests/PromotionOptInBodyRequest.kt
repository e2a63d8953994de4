package com.norrivia.user.data.rest.model.requests

/**
 * Body of bonusOptIn: the code of the bonus the player takes.
 */
data class PromotionOptInBodyRequest(val bonusCode: String?)
