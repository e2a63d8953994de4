package com.norrivia.user.feature.peltetro.limitlist.models

/**
 * Limit period shown on the limits screens; maps one to one onto the server's LimitTimeType.
 */
enum class LimitTimeViewModelType {
    DAY,
    WEEK,
    MONTH,
}
