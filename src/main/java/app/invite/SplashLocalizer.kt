package app.invite

import app.R
import app.splash.SplashOnboardingUiState
import app.splash.SplashUiStateWrapper
import com.norrivia.activity.splash.model.SplashDataWrapper
import com.norrivia.core.model.CountryType
import localization3.TextFormatter

/**
 * Localized splash texts, the splash logo and the mapping of the combined splash data to its UI state.
 */
class SplashLocalizer(private val textFormatter: TextFormatter) {

    fun localize(key: String): CharSequence = textFormatter.formatSpannable(key)

    fun formatLabel(key: String, vararg args: Any?): CharSequence = textFormatter.formatSpannable(key, *args)

    /** The onboarding's login label (mapOnboarding's label_login). */
    fun getWheelNotLoggedIn(): CharSequence = localize("label_login")

    /** The onboarding's skip label (mapOnboarding's label_skip). */
    fun getSkip(): CharSequence = localize("label_skip")

    /** Theme attribute of the logo; the app has one logo for every app and country type. */
    @Suppress("UNUSED_PARAMETER")
    fun logoResId(appType: String, countryType: CountryType): Int = R.attr.appLogoSmallIcon

    /**
     * Maintenance shows its message (or the default maintenance label) and nothing else. Otherwise
     * a guest gets the onboarding, and a signed-in user none.
     */
    fun mapToUiState(data: SplashDataWrapper): SplashUiStateWrapper {
        val maintenance = data.maintenanceData
        if (maintenance.isMaintenance) {
            val message = maintenance.serviceMessage?.takeIf { it.isNotBlank() }
                ?: localize("label_splash_maintenance")
            return SplashUiStateWrapper(message, null, null)
        }
        val onboarding = if (data.user.isGuest) mapOnboarding(data.inviteLinkResult.getOrNull()) else null
        return SplashUiStateWrapper(null, onboarding, null)
    }

    fun mapOnboarding(inviteLink: com.norrivia.link.DynamicLink?): SplashOnboardingUiState {
        val referrer = inviteLink?.referralData?.referrerCode
        return SplashOnboardingUiState(
            notificationTitleLabel = localize("label_onboarding_notifications_title"),
            notificationDescriptionLabel = localize("label_onboarding_notifications_description"),
            notificationButtonLabel = localize("label_onboarding_notifications_action_ok"),
            analyticsTitleLabel = localize("label_onboarding_analytics_title"),
            analyticsDescriptionLabel = localize("label_onboarding_analytics_description"),
            analyticsPositiveButtonLabel = localize("label_onboarding_analytics_action_positive"),
            analyticsNegativeButtonLabel = localize("label_onboarding_analytics_action_negative"),
            userTitleLabel = localize("label_onboarding_start_playing_title"),
            userInvitePictureUrl = null,
            userDescriptionLabel = if (referrer != null) {
                textFormatter.formatSpannable("label_social_onboarding_friend_description", referrer)
            } else {
                localize("label_onboarding_start_playing_description")
            },
            userLoginButtonLabel = localize("label_login"),
            userRegisterButtonLabel = localize("label_register"),
            userContinueButtonLabel = localize("label_continue"),
            skipButtonLabel = localize("label_skip"),
        )
    }
}
