package com.norrivia.user.feature.verification.newkyc.serbia.form.model

/**
 * The identity documents of the Serbia KYC form.
 */
enum class SerbiaKycFormDocumentType {
    ID,
    PASSPORT,
}
