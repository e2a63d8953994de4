/*
 * Combines a remote boolean feature flag with the current user state. It emits true only while the
 * flag is on and a user is present who is not blocked.
 */
package app.renterio

import app.featureflags.FeatureFlagManager
import app.integration.UserStateProvider
import providers.UserProvider
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.rx3.asFlow

class RenteRioChecker constructor(
    private val featureFlagLib: FeatureFlagManager,
    private val userProvider: UserProvider,
) {

    /**
     * Each flag emission suspends to take the first value of the user id state, and mapLatest
     * cancels that wait if a newer flag value arrives. userProvider must also be a
     * UserStateProvider, or the cast throws on the first emission.
     */
    fun observeExperimentEnabled(): Flow<Boolean> {
        return featureFlagLib.observeBooleanFeatureFlag(
            name = "gaming.experiment-sections",
            serverDefault = false,
            productKey = FeatureFlagProductKey.DEFAULT
        ).mapLatest { enabled ->
            // The flag only applies to a known user that is not blocked
            val user = (userProvider as UserStateProvider).userIdState.asFlow().first()
            if (user == null || user.isBlocked) {
                false
            } else {
                enabled
            }
        }
    }
}
