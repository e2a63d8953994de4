/*
 * Splash screen result, where the error text, onboarding state and version screen may each be
 * null.
 */
package app.splash

import com.norrivia.core.navigation.ScreenData

data class SplashUiStateWrapper(
    val errorMessage: CharSequence?,
    val onboardingUiState: SplashOnboardingUiState?,
    val versionScreenData: ScreenData?
)
