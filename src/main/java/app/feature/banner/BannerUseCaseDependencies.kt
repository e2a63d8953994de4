package app.feature.banner

import app.featureflags.FeatureFlagManager
import banner.BannerConfigProvider
import app.coroutines.BannerRepository
import com.norrivia.banner.domain.model.BannerLocation
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import logging.Log2
import app.consent.UserManager
import banner.filter.eligibleBanners
import kotlinx.coroutines.rx3.asFlow
import banner2.Banner as QuickLink

class BannerUseCaseDependencies(
    private val repository: BannerRepository,
    private val configProvider: BannerConfigProvider,
    private val featureFlagLib: FeatureFlagManager,
    private val userManager: UserManager,
) {
    /**
     * Recomputes on every banner or quicklinks config emission; the config value itself only
     * triggers a rerun.
     */
    suspend operator fun invoke(location: BannerLocation): Flow<List<QuickLink>> =
        repository.bannersFlow(location)
            .catch { error ->
                Log2.e("Error fetching banners for location: $location", error)
                // After a failure the empty list is emitted and the banner flow completes.
                emit(emptyList())
            }
            // Only the banners the banner config and the session make eligible go on.
            .combine(configProvider.bannerConfig.combine(userManager.observeUser().asFlow(), ::Pair)) { banners, (config, user) ->
                eligibleBanners(banners, config, user)
            }
            .combine(configProvider.quicklinksConfig, ::Pair)
            .flatMapLatest { (quickLinks, _) ->
                // One feature flag flow per quick link, keyed by its flag name
                val flagFlows = quickLinks.map { quickLink ->
                    featureFlagLib.observeBooleanFeatureFlag(
                        quickLink.published ?: "",
                        quickLink.visible ?: false,
                        FeatureFlagProductKey.DEFAULT
                    )
                }

                // Flags keep the order of flagFlows, so flags[index] matches quickLinks[index];
                // with no quick links, their empty list is emitted as it is.
                if (flagFlows.isEmpty()) flowOf(quickLinks) else combine(flagFlows) { flags ->
                    quickLinks.filterIndexed { index, _ -> flags[index] }
                }
            }

    /** The banners of [location] as [invoke] filters them, for callers outside a coroutine. */
    fun getBanners(location: BannerLocation): Flow<List<QuickLink>> = flow { emitAll(invoke(location)) }
}
