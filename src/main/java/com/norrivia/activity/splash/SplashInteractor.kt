package com.norrivia.activity.splash

import com.norrivia.analytics.prefs.AnalyticsPreferenceManager

/** The splash start's stored switches: the first-start flag and the analytics onboarding answer. */
class SplashInteractor(
    val startupPreferences: SplashActivityPreferencesManager,
    val analyticsPreferences: AnalyticsPreferenceManager,
)
