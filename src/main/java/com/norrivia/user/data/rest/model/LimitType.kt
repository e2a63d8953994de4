package com.norrivia.user.data.rest.model

/**
 * What a responsible-gaming limit caps.
 */
enum class LimitType {
    DEPOSIT,
    LOSS,
    SESSION,
    WAGERING
}
