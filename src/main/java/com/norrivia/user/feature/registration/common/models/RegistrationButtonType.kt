package com.norrivia.user.feature.registration.common.models

/**
 * The buttons of the registration forms; the presenter or view model acts on the one clicked.
 */
enum class RegistrationButtonType {
    SUBMIT_FIRST_STEP,
    SUBMIT_SECOND_STEP,
    SUBMIT_THIRD_STEP,
    NEXT_STEP1,
    NEXT_STEP2,
    NEXT_STEP4,
}
