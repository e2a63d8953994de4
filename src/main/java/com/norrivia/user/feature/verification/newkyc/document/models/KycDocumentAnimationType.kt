package com.norrivia.user.feature.verification.newkyc.document.models

/**
 * The tutorial and result animations of the KYC document screen.
 */
enum class KycDocumentAnimationType {
    ID_TUTORIAL,
    PASSPORT_TUTORIAL,
    UPLOAD_SUCCESS,
}
