package com.norrivia.user.data.bonus.v3.domain.model

/**
 * Where a player's bonus stands.
 */
enum class BonusState {
    NEW,
    IN_PROGRESS,
    COMPLETE,
    EXPIRED,
    LOST,
    UNKNOWN,
}
