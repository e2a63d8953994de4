package com.norrivia.user.feature.peltetro.limitlist.models

/**
 * Status group of a limit on the limits screens (active, or pending a change).
 */
enum class LimitStatusViewModelType {
    ACTIVE,
    PENDING,
}
