package app.balance

import banner.BannerConfigProvider
import casino.mapping.ConfigCollector
import injection.InjectInitializer
import kotlinx.coroutines.launch
import lifecycle.TabLifecycleObserver
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * SYNCHRONIZED runs the initializer at most once, even when several threads read the property
 * first at the same time.
 */
class BalanceViewModel(val configProvider: BannerConfigProvider) : TabLifecycleObserver(), KoinComponent {

    val quickLinksRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectInitializer(this, 6))

    override fun handleResume() {
        scope.launch {
            app.content.mapping.v0_2.n(configProvider.observeConfig()).collect(ConfigCollector(7, this@BalanceViewModel))
        }
    }

    /**
     * Koin lookups go to the global context, so Koin must already be started when this is first
     * used.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
