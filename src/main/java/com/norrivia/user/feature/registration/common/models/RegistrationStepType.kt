package com.norrivia.user.feature.registration.common.models

/**
 * The steps of the registration flows: the numbered form steps, the two-step flow (STEP1/STEP2),
 * the form steps of the e-mail verified flow, the social onboarding and the success screen.
 */
enum class RegistrationStepType {
    FIRST,
    SECOND,
    THIRD,
    SUCCESS,
    SOCIAL,
    STEP1,
    STEP2,
    FIRST_STEP_FORM,
    SECOND_STEP_FORM,
    THIRD_STEP_FORM,
    VERIFY_EMAIL_FORM,
    REGISTRATION_FINALIZED,
}
