/*
 * Three outcomes, held nullably by QuaveRaHistory.DragonTiger.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

enum class DragonTigerWinnerType {
    DRAGON,
    TIGER,
    TIE
}
