/*
 * On each resume, launches a coroutine that collects the dynamic config flow into a
 * ConfigCollector given this initializer.
 */
package app.startup

import casino.mapping.ConfigCollector
import config.ConfigProvider
import geolocation.GeolocationConfigFetcher
import kotlinx.coroutines.launch
import lifecycle.TabLifecycleObserver
import org.koin.core.component.KoinComponent

class AppInitializer(
    private val configProvider: ConfigProvider
) : TabLifecycleObserver(), KoinComponent {

    /**
     * Resolved from Koin on first value access, under a lock.
     */
    internal val geolocationConfigFetcher = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GeolocationConfigFetcher>() }

    override fun handleResume() {
        scope.launch {
            configProvider.observeDynamicConfig().collect(ConfigCollector(4, this@AppInitializer))
        }
    }
}
