package com.norrivia.user.feature.peltetro.limitlist.models

/**
 * Limit kind shown on the limits screens; maps one to one onto the server's LimitType.
 */
enum class LimitViewModelType {
    DEPOSIT,
    WAGERING,
    LOSS,
    SESSION,
}
