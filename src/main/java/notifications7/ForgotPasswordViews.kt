package notifications7

import app.ui.binding2.FragmentForgotPasswordBinding

// The forgot-password screen's views under the names its input-state handling (TaggedDelegate tag 3)
// reads them by: the e-mail input, the submit button and the line under it.

internal val FragmentForgotPasswordBinding.inputView get() = input

internal val FragmentForgotPasswordBinding.confirmButton get() = forgotPasswordSubmitButton

internal val FragmentForgotPasswordBinding.successLabel get() = submitDescription
