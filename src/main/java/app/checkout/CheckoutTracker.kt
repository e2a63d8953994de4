package app.checkout

import app.network.ApiConfigProvider
import casino.mapping.ConfigCollector
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import kotlinx.coroutines.launch
import lifecycle.TabLifecycleObserver

/**
 * Hands each wiki config the provider emits to updateWikiApiConfig (ConfigCollector case 8 builds the
 * WikiApiConfiguration); the definition binds it to the wiki container's updateApiConfiguration.
 */
internal class CheckoutTracker(
    val apiConfigProvider: ApiConfigProvider,
    val updateWikiApiConfig: (WikiApiConfiguration) -> Unit,
) : TabLifecycleObserver() {

    override fun handleResume() {
        scope.launch {
            apiConfigProvider.observeConfig().collect(ConfigCollector(8, this@CheckoutTracker))
        }
    }
}
