/*
 * Wraps a feature flag repository and exposes the live stream of every flag of one product key, as
 * a map from flag key to its value.
 */
package featureflag2

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.repository.FeatureFlagRepository
import kotlinx.coroutines.flow.Flow

class FeatureFlagRepositoryHolder constructor(
    val featureFlagRepository: FeatureFlagRepository
) {
    fun observeRealTimeChanges(productKey: FeatureFlagProductKey): Flow<Map<String, Any?>> =
        featureFlagRepository.observeFeatureFlags(productKey)
}
