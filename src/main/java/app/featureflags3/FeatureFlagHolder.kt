/*
 * Derives the override feature flags from the remote config flow: each config goes through
 * mapLatest to getOverrideFlags, and the results then pass through distinctUntilChanged.
 */
package app.featureflags3

import app.content.mapping.FlowBuilders
import kotlinx.coroutines.flow.Flow
import app.featureflags.FeatureFlagManager
import remoteconfig.RemoteConfigAccessor

class FeatureFlagHolder(
    featureFlagLib: FeatureFlagManager,
    observeRemoteConfigUseCase: RemoteConfigAccessor
) {

    // Re-reads the feature flags whenever the remote config changes
    val featureFlags: Flow<*> = FlowBuilders.distinctUntilChanged(
        FlowBuilders.mapLatest(observeRemoteConfigUseCase.getConfig()) {
            featureFlagLib.getOverrideFlags()
        }
    )

}
