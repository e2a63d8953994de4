package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

/**
 * DEFAULT, BLACKJACK, ROULETTE and HOLDEM have no matching QuaveRaHistory subclass.
 */
enum class QuaveRaTableType {
    DEFAULT,
    BLACKJACK,
    ROULETTE,
    HOLDEM,
    TOP_CARD,
    MEGAWHEEL,
    ANDAR_BAHAR,
    SIC_BO,
    DRAGON_TIGER,
    SWEET_BONANZA,
    BACCARAT,
    BOOM_CITY,
}
