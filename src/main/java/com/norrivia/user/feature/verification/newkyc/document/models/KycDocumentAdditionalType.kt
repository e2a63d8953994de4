package com.norrivia.user.feature.verification.newkyc.document.models

/**
 * Where an additional document comes from: in-app camera, gallery or a file (PDF).
 */
enum class KycDocumentAdditionalType {
    CAMERA,
    GALLERY,
    FILE,
}
