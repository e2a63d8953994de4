/*
 * Emits Unit on the repository field getFlow picks for the constructor's product key.
 */
package featureflag

import com.norrivia.feature.domain.model.FeatureFlagProductKey

internal class ProductFlagCollector(
    private val repository: LaunchDarklyFlagRepository,
    private val productKey: FeatureFlagProductKey
) {
    suspend fun collect() {
        repository.getFlow(productKey).emit(Unit)
    }
}
