package com.norrivia.user.data.bonus.v3.domain.model

/**
 * Whether a reward is a fixed amount or depends on the player's activity.
 */
enum class RewardType {
    FIXED,
    DYNAMIC,
    UNKNOWN,
}
