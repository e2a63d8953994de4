package app.feature.responsevalidation

import app.featureflags.FeatureFlagManager
import com.google.gson.b_2
import com.norrivia.games.core.CrashlyticsReporter

/**
 * Groups the flag source, error reporter and gson that response validation reads.
 */
class ValidationDependencies(
    val gson: b_2,
    val eventLogger: CrashlyticsReporter,
    val featureFlagLib: FeatureFlagManager,
)
