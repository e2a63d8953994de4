package com.norrivia.user.data.rest.model.bonus

/**
 * Whether a bonus pays a fixed amount or one that depends on play, as the user server names it.
 */
enum class ApiRewardType {
    FIXED,
    DYNAMIC,
}
