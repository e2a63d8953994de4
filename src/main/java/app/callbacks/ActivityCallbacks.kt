package app.callbacks

import app.splash.SplashOnboardingUiState

/**
 * What the splash presenter shows on its activity: the maintenance (or geoblocking) message, or the onboarding
 * steps.
 */
interface ActivityCallbacks {
    fun showMaintenanceMessage(maintenanceMessage: CharSequence)

    fun showOnboarding(onboardingUiState: SplashOnboardingUiState)
}
