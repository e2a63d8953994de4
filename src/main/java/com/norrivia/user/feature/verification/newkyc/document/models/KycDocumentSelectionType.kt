package com.norrivia.user.feature.verification.newkyc.document.models

/**
 * The document the user picks: ID card, passport or an additional document.
 */
enum class KycDocumentSelectionType {
    ID_CARD,
    PASSPORT,
    ADDITIONAL,
}
