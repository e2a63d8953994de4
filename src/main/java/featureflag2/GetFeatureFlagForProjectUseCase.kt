/*
 * Callable use case that fetches one product flag from the repository with a default. The
 * repository stays public, so holders can also observe flags through it.
 */
package featureflag2

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.model.FeatureFlagValue
import featureflag.repository.FeatureFlagRepository

class GetFeatureFlagForProjectUseCase(val repository: FeatureFlagRepository) {

    operator fun invoke(
        productKey: FeatureFlagProductKey,
        featureFlagKey: String,
        defaultValue: FeatureFlagValue
    ) = repository.getFeatureFlag(productKey, featureFlagKey, defaultValue)
}
