/*
 * Holds an API client factory, a context holder and an app state provider, with no logic.
 */
package repository

import app.network.ApiClientFactory
import device.ContextHolder
import environment.AppStateProvider

class RepositoryImpl(
    val apiClientFactory: ApiClientFactory,
    val contextHolder: ContextHolder,
    val appStateProvider: AppStateProvider
)
