package configapi

import remoteconfig.RemoteConfigState

/**
 * The remote app config repository as its users see it.
 */
interface RemoteConfigRepositoryApi {
    /** The config loaded last; null until one has been loaded. */
    fun getConfig(): RemoteConfigState?
}
