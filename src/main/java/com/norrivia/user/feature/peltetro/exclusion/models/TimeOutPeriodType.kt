package com.norrivia.user.feature.peltetro.exclusion.models

/**
 * A time-out or self-exclusion period; NONE means none is chosen yet.
 */
enum class TimeOutPeriodType {
    NONE,
    CUSTOM,
    PERMANENT,
    INDEFINITE,
}
