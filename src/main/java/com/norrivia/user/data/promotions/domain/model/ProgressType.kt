package com.norrivia.user.data.promotions.domain.model

/**
 * How a promotion's qualification progress is shown: one condition, several conditions at once,
 * or several steps in turn.
 */
enum class ProgressType {
    SINGLE_CONDITION_PROGRESS,
    MULTI_CONDITION_PROGRESS,
    MULTI_STEP_PROGRESS,
}
