package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

/**
 * Which side won a Top Card round.
 */
enum class TopCardFormType {
    RIGHT,
    LEFT,
    TIE,
}
