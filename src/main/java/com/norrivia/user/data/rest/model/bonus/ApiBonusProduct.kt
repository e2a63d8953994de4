package com.norrivia.user.data.rest.model.bonus

/**
 * The product a bonus is played on, as the user server names it.
 */
enum class ApiBonusProduct {
    GAMING,
    LOTTO,
    SPORTSBOOK,
}
