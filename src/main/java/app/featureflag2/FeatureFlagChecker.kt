package app.featureflag2

import app.featureflags.FeatureFlagManager
import javax.inject.Inject

/**
 * Unscoped, so every injection point receives a new instance.
 */
class FeatureFlagChecker @Inject constructor(private val featureFlagLib: FeatureFlagManager)
