package app.featureflag2

import app.featureflags.FeatureFlagManager
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Unscoped, so every injection point receives a new instance.
 */
class FeatureFlagChecker @Inject constructor(private val featureFlagLib: FeatureFlagManager) {

    /**
     * Whether Transaks withdrawals are on, as the withdraw screen combines it: read under the services-status
     * product key with false as its default, as the deposit screen reads its Transaks deposit flag.
     */
    operator fun invoke(): Flow<Boolean> = featureFlagLib.observeBooleanFeatureFlag(
        "online.wallet.transaksWithdraw",
        false,
        FeatureFlagProductKey.SERVICES_STATUS,
    )
}
