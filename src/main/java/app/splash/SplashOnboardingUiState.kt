/*
 * Labels for the notification, analytics and user onboarding groups plus a skip button; the invite
 * picture URL, the login, register and continue labels and the skip label are nullable, so those
 * items may be absent.
 */
package app.splash

data class SplashOnboardingUiState(
    val notificationTitleLabel: CharSequence,
    val notificationDescriptionLabel: CharSequence,
    val notificationButtonLabel: CharSequence,
    val analyticsTitleLabel: CharSequence,
    val analyticsDescriptionLabel: CharSequence,
    val analyticsPositiveButtonLabel: CharSequence,
    val analyticsNegativeButtonLabel: CharSequence,
    val userTitleLabel: CharSequence,
    val userInvitePictureUrl: String?,
    val userDescriptionLabel: CharSequence,
    val userLoginButtonLabel: CharSequence?,
    val userRegisterButtonLabel: CharSequence?,
    val userContinueButtonLabel: CharSequence?,
    // Skip Button
    val skipButtonLabel: CharSequence?
)
