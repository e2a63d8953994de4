package banner

import kotlinx.coroutines.flow.Flow
import ui.QuickLinkConfig

/**
 * Supplies the banner config built from the remote config; AppModule is the one the app builds.
 */
interface BannerConfigProvider {

    /** The quick-links config; BalanceViewModel hands each new one to the quick-links repository. */
    fun observeConfig(): Flow<QuickLinkConfig>

    /** The same config as [observeConfig]; the banner use case reruns on each one. */
    val quicklinksConfig: Flow<QuickLinkConfig>
        get() = observeConfig()

    /** The banner API's config; BalanceViewModel hands each new one to the banner source. */
    val bannerConfig: Flow<BannerConfig>
}
