package com.norrivia.user.data.rest.model.bonus

/**
 * The type of a bonus in the older bonus list: a money bonus, or free spins.
 */
enum class ApiBonusType {
    BONUS,
    FREE_SPINS,
}
