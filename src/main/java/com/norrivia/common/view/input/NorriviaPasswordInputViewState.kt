/*
 * Immutable snapshot of a password field's message, strength progress, error flag and strength
 * type.
 */
package com.norrivia.common.view.input

data class NorriviaPasswordInputViewState(
    val message: CharSequence?,
    val progressPercentage: Int,
    val isError: Boolean,
    val passwordType: NorriviaPasswordInputView.PassStrengthType
)
