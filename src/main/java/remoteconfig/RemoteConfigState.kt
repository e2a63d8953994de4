package remoteconfig

import com.norrivia.remoteconfig.data.model.ApiRemoteConfig

/**
 * The app config as its observers see it: the one the repository loaded (fetched, or the bundled
 * asset when fetching fails).
 */
data class RemoteConfigState(
    val config: ApiRemoteConfig,
)
