/*
 * Holds the eight pieces of styled text shown on the forgot-password screen, from the toolbar
 * title and input hint to the success and failure messages.
 */
package app.auth.forgotpassword

import android.text.SpannableStringBuilder

data class ForgotPasswordUiState(
    val toolbarTitle: SpannableStringBuilder,
    val instructionLabel: SpannableStringBuilder,
    val inputHint: SpannableStringBuilder,
    val submitButtonLabel: SpannableStringBuilder,
    val contactInstructionsLabel: SpannableStringBuilder,
    val contactButtonLabel: SpannableStringBuilder,
    val actionSuccessMessage: SpannableStringBuilder,
    val actionFailMessage: SpannableStringBuilder
)
