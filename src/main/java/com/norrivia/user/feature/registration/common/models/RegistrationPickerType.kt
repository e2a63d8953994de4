package com.norrivia.user.feature.registration.common.models

/**
 * The picker fields of the registration forms.
 */
enum class RegistrationPickerType {
    NATIONALITY,
    COUNTRY_OF_RESIDENCE,
    CITY_PICKER,
    DATE_OF_BIRTH,
    DOCUMENT_TYPE,
    FULL_NAME,
}
