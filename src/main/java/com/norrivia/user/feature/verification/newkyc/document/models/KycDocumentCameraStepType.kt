package com.norrivia.user.feature.verification.newkyc.document.models

/**
 * The camera shots of a document: front, back, selfie.
 */
enum class KycDocumentCameraStepType {
    FIRST,
    SECOND,
    SELFIE,
}
