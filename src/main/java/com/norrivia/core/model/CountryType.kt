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
    BULGARIA;

    /** The two Napoleon markets: the casino app and the dice app. */
    fun isNapoleon(): Boolean = this == NAPOLEON || this == NAPOLEON_DICE

    /**
     * The markets without the virtual product: the account and bonus overviews show virtual
     * amounts only for Poland (AccountBonusesProvider, DeferredBuilder's overview rows).
     */
    fun isBetlerCountry(): Boolean = this != POLAND
}
