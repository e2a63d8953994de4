package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: the bonuses the player is eligible for.
 */
class BonusEligibilityResponseData(val bonuses: List<AvailableBonus>? = null)
