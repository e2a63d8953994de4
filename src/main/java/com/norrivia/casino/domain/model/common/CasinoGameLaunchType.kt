package com.norrivia.casino.domain.model.common

/**
 * Renaming an entry changes the string that name and valueOf use.
 */
enum class CasinoGameLaunchType {
    OVERLAY, DETAILS
}
