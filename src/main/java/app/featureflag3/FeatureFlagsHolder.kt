/*
 * Wraps a feature flag manager and exposes it as a public field.
 */
package app.featureflag3

import app.featureflags.FeatureFlagManager

class FeatureFlagsHolder(
    val featureFlagLib: FeatureFlagManager
)
