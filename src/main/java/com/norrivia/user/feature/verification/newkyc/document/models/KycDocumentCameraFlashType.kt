package com.norrivia.user.feature.verification.newkyc.document.models

/**
 * The camera flash modes the user cycles through.
 */
enum class KycDocumentCameraFlashType {
    AUTO,
    ON,
    OFF,
}
