package app.status

import app.featureflags.FeatureFlagManager
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The services status the status server publishes as feature flags: "online", and the message
 * shown while the services are down.
 */
class ServicesStatusRepository(private val featureFlagManager: FeatureFlagManager) {

    fun observeStatus(): Flow<ServicesStatus> =
        featureFlagManager.observeAllFeatureFlags(FeatureFlagProductKey.SERVICES_STATUS)
            .map { flags -> ServicesStatus(flags[MESSAGE_KEY] as? String) }

    /** True while the services are offline. */
    suspend fun load(): Boolean =
        !featureFlagManager.observeBooleanFeatureFlag(ONLINE_KEY, true, FeatureFlagProductKey.SERVICES_STATUS).first()

    companion object {
        const val ONLINE_KEY = "online"
        const val MESSAGE_KEY = "message"
    }
}

data class ServicesStatus(val text: CharSequence?)
