package com.norrivia.user.feature.peltetro.exclusion.models

/**
 * Account-closure reason; NONE means none is chosen yet.
 */
enum class CancelReasonType {
    NONE,
}
