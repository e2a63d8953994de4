package com.norrivia.core.model

/**
 * The maker's apps a store or update lookup is about: this games app or the separate sports app.
 */
enum class AppType {
    GAMES,
    SPORT,
}
