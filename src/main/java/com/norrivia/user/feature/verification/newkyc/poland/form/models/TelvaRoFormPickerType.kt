package com.norrivia.user.feature.verification.newkyc.poland.form.models

/**
 * The pickers of the Poland KYC form.
 */
enum class TelvaRoFormPickerType {
    CITY_PICKER,
}
