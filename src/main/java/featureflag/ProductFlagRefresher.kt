package featureflag

import com.norrivia.feature.domain.model.FeatureFlagProductKey

/**
 * Emits a refresh signal on the flow of the given product key.
 */
internal class ProductFlagRefresher(
    private val repository: LaunchDarklyFlagRepository,
    private val productKey: FeatureFlagProductKey
) {
    suspend fun refresh() {
        // Suspends until emit returns; getFlow maps every product key to a flow.
        repository.getFlow(productKey).emit(Unit)
    }
}
