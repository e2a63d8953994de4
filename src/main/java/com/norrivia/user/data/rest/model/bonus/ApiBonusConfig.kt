package com.norrivia.user.data.rest.model.bonus

/**
 * The kind of a bonus as the user server names it.
 */
enum class ApiBonusConfig {
    WAGERING,
    BONUS_FUNDS,
    FREE_SPINS,
    PROMO_REWARD,
    HONEY_TOKEN,
}
