/*
 * Builds an ApiRemoteConfigConfig from the locale flow's first value and a base url taken from the
 * repository config, falling back to the bundled asset config. Each resume launches a coroutine in
 * scope that pushes a freshly built config to the fetcher. The shared initialized flag lets only
 * the second and later resumes emit a refresh event on the repository.
 */
package app.coroutines.internal

import app.api.ApiRemoteConfigConfig
import app.remoteconfig.RemoteConfigConfigProvider
import app.remoteconfig.api.RemoteConfigFetcher
import app.remoteconfig.task.RemoteConfigRepository
import configapi.RemoteConfigRepositoryApi
import app.remoteconfig.source.AssetSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lifecycle.TabLifecycleObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BaseUrlProvider(
    private val remoteConfigConfigProvider: RemoteConfigConfigProvider,
) : TabLifecycleObserver(), KoinComponent {


    /**
     * Only ever set to true, by the first resume's coroutine, so the refresh emit is skipped
     * exactly once per instance.
     */
    private var initialized: Boolean = false

    private val remoteConfigDto: RemoteConfigFetcher by inject()

    private val configHolder: RemoteConfigRepositoryApi by inject()

    private val fallbackConfigHolder: AssetSource by inject()

    private val flowHolder: RemoteConfigRepositoryApi by inject()

    private suspend fun fetchBaseUrl(): ApiRemoteConfigConfig{
        // Suspends until the locale flow emits, then uses only that first value.
        val localeConfig = remoteConfigConfigProvider.getLocale().first()
        // The repository value wins; the asset config is read only when the repository has no
        // config or a null baseUrl, and error throws IllegalStateException when both are null.
        val baseUrl = configHolder.getConfig()?.baseUrl
            ?: fallbackConfigHolder.readConfig().baseUrl
            ?: error("No base url found")
        return ApiRemoteConfigConfig(
            baseUrl = baseUrl,
            locale = localeConfig.locale,
        )
    }


    override fun handleResume() {
        scope.launch {
            // Runs before the initialized check, so the first resume also delivers a config.
            remoteConfigDto.updateValue(fetchBaseUrl())

            // The first resume only loads the config; later resumes also trigger a refresh.
            if (!initialized) {
                initialized = true
                return@launch
            }
            val fetch = (flowHolder as RemoteConfigRepository)
            fetch.refreshEvents.emit(Unit)
        }

    }

    companion object {
        /** The base url [provider] fetches (its fetchBaseUrl), as SuspendContinuation resumes it. */
        @JvmStatic
        suspend fun provide(provider: BaseUrlProvider): ApiRemoteConfigConfig = provider.fetchBaseUrl()
    }
}
