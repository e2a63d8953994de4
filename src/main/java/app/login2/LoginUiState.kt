/*
 * Holds the six localized labels and hints of the login screen, all non-null.
 */
package app.login2

data class LoginUiState(
    val usernameHint: CharSequence,
    val passwordHint: CharSequence,
    val submitButtonLabel: CharSequence,
    val forgotPasswordLabel: CharSequence,
    val registerTeaserLabel: CharSequence,
    val registerButtonLabel: CharSequence
)
