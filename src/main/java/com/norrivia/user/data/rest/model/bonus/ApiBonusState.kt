package com.norrivia.user.data.rest.model.bonus

/**
 * The state of a bonus as the user server names it.
 */
enum class ApiBonusState {
    NEW,
    IN_PROGRESS,
    COMPLETE,
    EXPIRED,
}
