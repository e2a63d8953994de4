package com.norrivia.user.data.rest.model

/**
 * State of a player limit; PlayerLimitsManager switches on the ordinal (ACTIVE resets, PENDING
 * cancels), so the order is kept.
 */
enum class LimitStatusType {
    ACTIVE,
    PENDING,
}
