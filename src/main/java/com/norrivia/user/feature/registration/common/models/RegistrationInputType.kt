/*
 * Lists each text input the registration forms can show, with the localisation key its hint is
 * looked up by; the key is fixed per constant.
 */
package com.norrivia.user.feature.registration.common.models

/**
 * The text inputs of the registration forms; [hint] is the localisation key of the field's hint.
 */
enum class RegistrationInputType(val hint: String) {
    USERNAME("register_hint_username"),
    EMAIL("register_hint_email"),
    PASSWORD("register_hint_password"),
    FIRST_NAME("register_hint_first_name"),
    LAST_NAME("register_hint_last_name"),
    CNP("register_hint_cnp"),
    PESEL("register_hint_pesel"),
    JMBG("register_hint_jmbg"),
    IBAN("register_hint_iban"),
    /**
     * This hint key names an ID card or passport number, while PASSPORT's key names a passport
     * only.
     */
    DOCUMENT_NUMBER("register_hint_idcard_or_passport_number"),
    PASSPORT("register_hint_passport"),
    DATE_OF_BIRTH_INPUT("register_hint_date_of_birth"),
    PLACE_OF_BIRTH("register_hint_place_of_birth"),
    PROFESSION("register_hint_profession"),
    ADDRESS("register_hint_home_address"),
    CITY("register_hint_city"),
    ZIP_CODE("register_hint_zip_code"),
    COUNTRY("register_hint_country"),
    PHONE("register_hint_phone"),
    /**
     * COUPON reuses the coupon code title key rather than a register_hint key.
     */
    COUPON("label_coupon_code_title"),
}
