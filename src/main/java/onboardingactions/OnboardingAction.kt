package onboardingactions

/** The onboarding screen's actions (ClickHandler kind 26 sends CLOSE). */
enum class OnboardingAction {
    CLOSE,
}
