/*
 * Bundles a Gson instance, a crash reporter and a feature flag manager;
 * ResponseValidationCoroutine uses the last two.
 */
package app.feature.responsevalidation

import app.featureflags.FeatureFlagManager
import com.google.gson.Gson
import com.norrivia.games.core.CrashlyticsReporter

class ValidationDependencies(
    val gson: Gson,
    val eventLogger: CrashlyticsReporter,
    val featureFlagLib: FeatureFlagManager,
)
