package com.norrivia.user.feature.peltetro.exclusion.models

/**
 * What the exclusion screen does; labels switch on the ordinal, so the order is kept.
 */
enum class ExclusionType {
    TIME_OUT,
    SELF_EXCLUSION,
    SELF_EXCLUSION_AS_TIME_OUT,
    ACCOUNT_CLOSURE,
}
