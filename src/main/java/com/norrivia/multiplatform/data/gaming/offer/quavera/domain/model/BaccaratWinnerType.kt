/*
 * Three Baccarat outcomes, held nullably by QuaveRaHistory.Baccarat.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

enum class BaccaratWinnerType {
    PLAYER,
    BANKER,
    TIE
}
