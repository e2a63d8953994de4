package com.norrivia.user.data.rest.model

import com.norrivia.user.data.rest.model.bonus.ApiBonus

/**
 * Response data of the user server: the player's bonuses (the getPlayerBonuses endpoint).
 */
class PlayerBonusesResponseData(val playerBonuses: List<ApiBonus>? = null)
