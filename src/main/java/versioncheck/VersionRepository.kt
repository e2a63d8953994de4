/*
 * Only pairs the version REST API with the environment storage.
 */
package versioncheck

import environment.EnvironmentStorage
import versionapi.VersionRestApi

class VersionRepository(
    val versionRestApi: VersionRestApi,
    val environmentStorage: EnvironmentStorage
)
