/*
 * Singleton holder giving every injector one shared FeatureFlagManager instance.
 */
package app.featureflag2

import app.featureflags.FeatureFlagManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagGateway @Inject constructor(
    val featureFlagLib: FeatureFlagManager
)
