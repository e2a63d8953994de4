package featureflag.repository

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.model.FeatureFlagValue

/**
 * Flag values per product; [defaultValue] is returned when the flag is not served.
 */
interface FeatureFlagRepository {
    fun getFeatureFlag(
        productKey: FeatureFlagProductKey,
        featureFlagKey: String,
        defaultValue: FeatureFlagValue,
    ): FeatureFlagValue
}
