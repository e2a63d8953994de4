/*
 * Exposes the remote configuration state flow by reading it from the concrete repository.
 */
package remoteconfig

import configapi.RemoteConfigRepositoryApi
import app.remoteconfig.task.RemoteConfigRepository
import kotlinx.coroutines.flow.SharedFlow

class RemoteConfigAccessor(
    private val remoteConfigRepository: RemoteConfigRepositoryApi,
) {

    /**
     * The injected repository must be a RemoteConfigRepository, otherwise this cast throws
     * ClassCastException.
     */
    fun getConfig(): SharedFlow<RemoteConfigState?> = (remoteConfigRepository as RemoteConfigRepository).configState
}
