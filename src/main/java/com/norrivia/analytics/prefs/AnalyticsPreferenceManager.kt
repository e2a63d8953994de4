package com.norrivia.analytics.prefs

import android.content.Context
import app.prefs.BasePreferencesManager
import com.google.gson.Gson
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Keeps the user's usage-statistics consent; AnalyticsManager follows it through the subject.
 */
class AnalyticsPreferenceManager(context: Context, gson: Gson) :
    BasePreferencesManager(context, gson) {

    init {
        initSharedPreferences("analytics_shared_prefs")
    }

    /**
     * Defaults to true until the user turns statistics off in settings.
     */
    var isStatisticsEnabled: Boolean by pref(true)

    private val statisticsEnabledSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(isStatisticsEnabled)

    fun getStatisticsEnabledSubject(): BehaviorSubject<Boolean> = statisticsEnabledSubject

    /** Set once the user has made a statistics choice (the splash onboarding or settings). */
    private var analyticsOnboardingAnswered: Boolean by pref(false)

    fun isAnalyticsOnboardingAnswered(): Boolean = analyticsOnboardingAnswered

    fun updateStatisticsEnabled(enabled: Boolean) {
        isStatisticsEnabled = enabled
        analyticsOnboardingAnswered = true
        statisticsEnabledSubject.onNext(enabled)
    }
}
