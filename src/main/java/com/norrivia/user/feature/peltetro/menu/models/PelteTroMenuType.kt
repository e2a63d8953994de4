package com.norrivia.user.feature.peltetro.menu.models

/**
 * An option of the responsible-gambling menu: a limit type, a time-out, a self-exclusion (also as
 * a time-out) or closing the account.
 */
enum class PelteTroMenuType {
    DEPOSIT,
    LOSS,
    SESSION,
    WAGERING,
    TIME_OUT,
    SELF_EXCLUSION,
    SELF_EXCLUSION_AS_TIME_OUT,
    ACCOUNT_CLOSURE,
}
