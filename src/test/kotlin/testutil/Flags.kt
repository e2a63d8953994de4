/*
 * Builds a FeatureFlagManager whose observed flag values come from a fixed map. The flag
 * repository returns the given default for a single-flag lookup, and a flow that emits the map
 * once when flags are observed. One use case over that repository feeds every typed holder, so all
 * of them see the same values.
 */
package testutil

import app.featureflags.FeatureFlagManager
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.model.FeatureFlagValue
import featureflag.repository.FeatureFlagRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import kotlinx.coroutines.flow.flowOf

/** The feature-flag SDK stands outside the app: a flag manager whose flag values come from [values]. */
fun flags(values: Map<String, Any?>): FeatureFlagManager {
    val repository = object : FeatureFlagRepository {
        // A direct lookup ignores the map and returns the caller's default.
        override fun getFeatureFlag(productKey: FeatureFlagProductKey, featureFlagKey: String, defaultValue: FeatureFlagValue) = defaultValue
        // Every product key observes the same map, emitted once.
        override fun observeFeatureFlags(productKey: FeatureFlagProductKey) = flowOf(values)
    }
    val useCase = GetFeatureFlagForProjectUseCase(repository)
    return FeatureFlagManager(
        ProjectFeatureFlagHolder(useCase), ProjectFeatureFlagHolderThree(useCase), IntFeatureFlagUseCase(useCase),
        DoubleFeatureFlagUseCase(useCase), ProjectFeatureFlagHolderTwo(useCase), FeatureFlagRepositoryHolder(repository),
        LogAnalyticsEventUseCase(),
    )
}
