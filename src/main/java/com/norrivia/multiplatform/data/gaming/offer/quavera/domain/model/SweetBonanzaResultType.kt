package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

/**
 * QuaveRaHistory.SweetBonanza holds this as nullable, so an entry can lack a result.
 */
enum class SweetBonanzaResultType {
    ONE,
    TWO,
    FIVE,
    CANDY_DROP,
    BUBBLE_SURPRISE,
    SWEET_SPINS,
    SUGAR_BOMB
}
