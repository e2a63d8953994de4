package com.norrivia.user.data.rest.model.bonus

/**
 * When in an event's life a sports bonus may be bet: before the match or live.
 */
enum class ApiBonusPhase {
    PRE_MATCH,
    LIVE,
}
