/*
 * Each constant is a core.list.ViewType; input rows are split by entry style (plain, password,
 * prefixed, masked) and pickers by one or two lines.
 */
package com.norrivia.user.feature.registration.common.models

import core.list.ViewType

/**
 * The row kinds of the registration form list.
 */
enum class RegistrationItemViewType : ViewType {
    SECTION_TITLE,
    INPUT,
    INPUT_PASSWORD,
    INPUT_PREFIXED,
    INPUT_MASKED,
    PICKER,
    PICKER_TWO_LINES,
    PHONE_WITH_PREFIX_FLAG,
    COUPON,
    TEXT,
    TEXT_WITH_CHECKBOX,
    BUTTON,
    SUCCESS,
    SUCCESS_ROW,
    KYC_SCAN,
    IDENTITY_PROVIDER,
    MANUAL_ENTRY_TOGGLE,
    STEPS_PROGRESS,
    SPACE_WEIGHT_1,
    WARNING_ALERT,
}
