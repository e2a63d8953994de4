package featureflag.repository

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.model.FeatureFlagValue
import kotlinx.coroutines.flow.Flow

/**
 * Flag values per product; [defaultValue] is returned when the flag is not served.
 */
interface FeatureFlagRepository {
    fun getFeatureFlag(
        productKey: FeatureFlagProductKey,
        featureFlagKey: String,
        defaultValue: FeatureFlagValue,
    ): FeatureFlagValue

    /**
     * Every flag of [productKey] with its current value, emitted again on each change.
     */
    fun observeFeatureFlags(productKey: FeatureFlagProductKey): Flow<Map<String, Any?>>
}
