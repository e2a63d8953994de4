package com.norrivia.user.feature.verification.newkyc.poland.form.models

/**
 * The text inputs of the Poland KYC form.
 */
enum class TelvaRoFormInputTextType {
    ID_OR_PASSPORT,
    CITY,
    ZIP,
    ADDRESS,
    PHONE,
    BANK_NUMBER,
}
