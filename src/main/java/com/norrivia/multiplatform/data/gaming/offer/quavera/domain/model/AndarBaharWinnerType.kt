package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

/**
 * QuaveRaHistory.AndarBahar holds this as nullable, so an entry can lack a winner.
 */
enum class AndarBaharWinnerType {
    ANDAR,
    BAHAR
}
