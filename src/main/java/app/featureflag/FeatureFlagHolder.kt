/*
 * Holds a feature flag manager in one read-only property and adds no behaviour.
 */
package app.featureflag

import app.featureflags.FeatureFlagManager

class FeatureFlagHolder(
    val featureFlagLib: FeatureFlagManager,
)
