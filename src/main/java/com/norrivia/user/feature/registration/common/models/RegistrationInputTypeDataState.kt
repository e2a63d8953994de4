package com.norrivia.user.feature.registration.common.models

import com.norrivia.common.view.input.BaseNorriviaTextInputView

/**
 * The validation result of one input: its view state and the error shown under it, if any.
 */
data class RegistrationInputTypeDataState(
    val inputState: BaseNorriviaTextInputView.State,
    val errorMessage: CharSequence?,
)
