package com.norrivia.user.feature.registration.common.error

/**
 * Error codes the registration calls answer with that the flows act on: data already used by
 * another account, and personal data that does not match the regulator's records. The code is
 * the constant's name.
 */
enum class RegistrationError(val errorCode: String) {
    DUPLICATE_DATA("DUPLICATE_DATA"),
    DATA_MISMATCH("DATA_MISMATCH"),
}
