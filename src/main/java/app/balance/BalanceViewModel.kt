/*
 * On each resume, the view model starts two coroutines in the observer's scope. One passes the
 * provider's observed config through a mapping step into a ConfigCollector bound to this view
 * model. The other forwards banner configs to the BannerRemoteSource held in Koin.
 */
package app.balance

import app.coroutine.BannerRemoteSource
import app.coroutine.BannerRemoteSourceImpl
import banner.BannerConfigProvider
import casino.mapping.ConfigCollector
import injection.InjectInitializer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lifecycle.TabLifecycleObserver
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class BalanceViewModel(val configProvider: BannerConfigProvider) : TabLifecycleObserver(), KoinComponent {

    /**
     * Built at most once, on first access, with synchronized initialization, so concurrent first
     * reads share one instance.
     */
    val quickLinksRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectInitializer(this, 6))

    override fun handleResume() {
        scope.launch {
            app.content.mapping.v0_2.n(configProvider.observeConfig()).collect(ConfigCollector(7, this@BalanceViewModel))
        }
        // The banner source takes each banner config (the latest: taking one keeps following its client).
        scope.launch {
            configProvider.bannerConfig.collectLatest { (getKoin().get<BannerRemoteSource>() as BannerRemoteSourceImpl).updateValue(it) }
        }
    }

    /**
     * Lookups use the global Koin context, which must already be started before handleResume asks
     * it for the banner source.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
