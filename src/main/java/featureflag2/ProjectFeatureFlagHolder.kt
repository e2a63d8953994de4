package featureflag2

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import ke.DefaultFeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the project feature-flag use case and adds no behavior of its own.
 */
class ProjectFeatureFlagHolder constructor(
    val getFeatureFlagForProjectUseCase: GetFeatureFlagForProjectUseCase
) {
    /**
     * The boolean flag [key] of [productKey], again on each change; the default while the flag has no boolean value.
     */
    fun observe(productKey: FeatureFlagProductKey, key: String, defaultValue: DefaultFeatureFlag<Boolean>): Flow<Boolean> =
        getFeatureFlagForProjectUseCase.repository.observeFeatureFlags(productKey)
            .map { flags -> flags[key] as? Boolean ?: defaultValue.value }
}
