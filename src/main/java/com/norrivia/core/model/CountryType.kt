package com.norrivia.core.model

/**
 * The market the app is built for.
 */
enum class CountryType {
    DOTCOM,
    NAPOLEON,
    NAPOLEON_DICE,
    POLAND,
    ROMANIA,
    SERBIA,
    BULGARIA
}
