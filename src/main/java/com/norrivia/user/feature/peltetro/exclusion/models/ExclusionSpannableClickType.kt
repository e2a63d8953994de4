package com.norrivia.user.feature.peltetro.exclusion.models

/**
 * The links inside the exclusion screen's texts; each value's name is the key its link is marked
 * with.
 */
enum class ExclusionSpannableClickType {
    HEADER_BOTTOM_ACCOUNT_CLOSURE,
    HEADER_BOTTOM_SELF_EXCLUSION,
    HEADER_BOTTOM_TIMEOUT,
    EMAIL,
    GENERAL_INFO,
}
