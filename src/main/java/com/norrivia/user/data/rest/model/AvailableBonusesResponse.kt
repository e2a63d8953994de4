package com.norrivia.user.data.rest.model

/**
 * Response data of the user server.
 */
class AvailableBonusesResponse(val bonuses: List<AvailableBonus>? = null)
