package usecase

import app.featureflags.FeatureFlagManager
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.Flow

/**
 * Whether a boolean feature flag (such as "cash.user-transactions-v2-enabled") is on, again on every change;
 * [defaultValue] while the flag is not served.
 */
class IsV2EnabledUseCase(
    private val featureFlagManager: FeatureFlagManager,
) {

    operator fun invoke(flagKey: String, defaultValue: Boolean, productKey: FeatureFlagProductKey): Flow<Boolean> =
        featureFlagManager.observeBooleanFeatureFlag(flagKey, defaultValue, productKey)
}
