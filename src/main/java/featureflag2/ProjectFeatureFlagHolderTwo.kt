package featureflag2

import com.google.gson.Gson
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the project feature-flag use case and adds no behavior of its own.
 */
class ProjectFeatureFlagHolderTwo constructor(
    val getFeatureFlagForProjectUseCase: GetFeatureFlagForProjectUseCase
) {
    /**
     * The JSON flag [key] of [productKey] read as [type], again on each change; null while the flag
     * holds no JSON text.
     */
    fun <T> observe(productKey: FeatureFlagProductKey, key: String, type: Class<T>): Flow<T?> =
        getFeatureFlagForProjectUseCase.repository.observeFeatureFlags(productKey)
            .map { flags -> (flags[key] as? String)?.let { Gson().fromJson(it, type) } }
}
