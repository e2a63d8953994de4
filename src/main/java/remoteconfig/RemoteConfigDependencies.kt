/*
 * Holds the remote configuration repository API as a single dependency object.
 */
package remoteconfig

import configapi.RemoteConfigRepositoryApi

class RemoteConfigDependencies(
    val repository: RemoteConfigRepositoryApi,
)
