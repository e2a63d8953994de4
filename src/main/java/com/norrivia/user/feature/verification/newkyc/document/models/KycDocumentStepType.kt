package com.norrivia.user.feature.verification.newkyc.document.models

/**
 * The steps of the KYC document screen: picking the document, shooting it, done.
 */
enum class KycDocumentStepType {
    SELECTION,
    CAMERA,
    SUCCESS,
}
