package app.featureflags3

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the user-server settings (endpoints, keys, flags) taken from the remote app config.
 */
interface UserDataConfigProvider {

    /**
     * Emits the current settings and each later change.
     */
    val configFlow: Flow<UserDataConfig>

    /** The same settings as [configFlow], under the name the promotions repository reads. */
    val config: Flow<UserDataConfig>
        get() = configFlow
}
