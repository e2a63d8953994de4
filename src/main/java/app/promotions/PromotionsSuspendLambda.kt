/*
 * Runs one of several unrelated collector-side jobs, chosen by kind. It can send a
 * player-promotion update for a config, launch a game once the license state is known, remove a
 * key from one of two mutex-guarded caches, or filter quick-link banners by flag, minimum version
 * and validity window. owner, primary and secondary carry the inputs of each job and are cast to
 * the types that job expects. A mismatched combination therefore fails with ClassCastException
 * when invoke runs.
 */
package app.promotions

import casino.CasinoUser
import casino.GameDetailsParams
import app.common.flow.MappingFlowCollector
import app.gaming.offer3.IxvaZoFlowCache
import app.launch.bridge.GameLaunchCollector
import app.launch.bridge.LaunchGameViewModel
import app.featureflags3.UserDataConfig
import cache.FlowCache
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.google.common.reflect.e_2
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import quicklink2.QuickLink

/** Collector-receiving suspend lambda whose behaviour is selected by [kind]. */
class PromotionsSuspendLambda(
    val kind: Int,
    val owner: Any?,
    val primary: Any?,
    val secondary: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Shortcut for the launch job: kind 1 with the view model as owner and no other inputs.
     */
    constructor(viewModel: LaunchGameViewModel) : this(1, viewModel, null, null)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (this.kind) {
            0 -> invokeUpdatePromotion(collector, value as UserDataConfig?)
            1 -> invokeLaunch(collector, value)
            // Kinds 2 and 3 ignore the collector and the value; the static cast on primary picks
            // which invokeRemoveCache overload runs.
            2 -> invokeRemoveCache(this.primary as IxvaZoFlowCache<*, *>, this.secondary)
            3 -> invokeRemoveCache(this.primary as FlowCache<*, Any>, this.secondary)
            else -> invokeFilterBanners(collector, value as Array<Boolean>)
        }
    }

    private suspend fun invokeUpdatePromotion(
        collector: FlowCollector<Any?>,
        config: UserDataConfig?,
    ) {
        // A null config gives an empty flow, so the collector receives nothing but the call still
        // completes normally.
        val flow: Flow<Any?> = if (config != null) {
            val repository = owner as PromotionsRepository
            val updateFlow = repository.userManager.updatePlayerPromotion(
                config.locale.orEmpty(),
                primary as BetlerUpdatePlayerPromotionAction,
                secondary as String,
            )
            MappedFlow(updateFlow, repository, 2)
        } else {
            emptyFlow()
        }
        collector.emitAll(flow)
    }

    private suspend fun invokeLaunch(
        collector: FlowCollector<Any?>,
        value: Any?,
    ) {
        val viewModel = owner as LaunchGameViewModel
        val (
            gameParams,
            userData,
            gameDetails,
        ) = value as Triple<LaunchGameArgsData, CasinoUser, GameDetailsParams>
        // The license check is skipped when the user has already accepted it.
        val licenseResult = if (userData.hasAcceptedLicense) {
            // The null first element gives both branches the same pair shape; only the second
            // element is read below.
            null to true
        } else {
            viewModel.checkLicenseAcceptedUseCase(gameParams.gameId)
        }
        val isLicenseAccepted = licenseResult.second

        // Suspends until gameUrlFlow completes. Each emitted value goes through
        // MappingFlowCollector into GameLaunchCollector, which receives the license result as
        // skipLicenceDialog.
        viewModel.gameUrlFlow.collect(
            MappingFlowCollector(
                GameLaunchCollector(
                    downstream = collector,
                    skipLicenceDialog = isLicenseAccepted,
                    args = gameParams,
                    viewModel = viewModel,
                    session = userData,
                    launchArgs = gameDetails,
                ),
                14,
                gameParams,
            )
        )
    }

    private suspend fun invokeRemoveCache(
        offerCache: IxvaZoFlowCache<*, *>,
        key: Any?,
    ) {
        val mutex = offerCache.mutex
        // The finally block releases the lock even when the key cast or the removal throws, so
        // later callers are not left waiting.
        mutex.lock(null)
        try {
            offerCache.cache.remove(key as IxvaZoQueryParams)
        } finally {
            mutex.unlock(null)
        }
    }

    private suspend fun invokeRemoveCache(flowCache: FlowCache<*, Any>, key: Any?) {
        val mutex = flowCache.mutex
        mutex.lock(null)
        try {
            // Same locking pattern as above, for the generic cache with any key type.
            flowCache.cache.remove(key as Any)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * enabledFlags is indexed in step with the owner list, so it needs at least as many entries as
     * there are banners.
     */
    private suspend fun invokeFilterBanners(collector: FlowCollector<Any?>, enabledFlags: Array<Boolean>) {
        val banners = owner as List<QuickLink>
        val visibleBanners = ArrayList<QuickLink>()
        banners.forEachIndexed { index, banner ->
            val isVisible = if (enabledFlags[index]) {
                // Example: minAppVersion "4.10" differs from "4.7.1" at the second part, where 7
                // is less than 10. The comparison is negative, so the banner is hidden.
                val minAppVersion = banner.minAppVersion
                // Banners that require an app version newer than the current one are hidden.
                if (minAppVersion != null && compareVersions("4.7.1", minAppVersion) < 0) {
                    false
                } else {
                    val validFrom = banner.validFrom
                    val validTo = banner.validTo
                    // Each date bound is checked only when it is present; an enabled banner with
                    // neither bound is shown.
                    if (validFrom != null && validTo != null) {
                        e_2.Y(validFrom) && e_2.X(validTo)
                    } else if (validFrom != null) {
                        e_2.Y(validFrom)
                    } else if (validTo != null) {
                        e_2.X(validTo)
                    } else {
                        true
                    }
                }
            } else {
                false
            }
            if (isVisible) {
                visibleBanners.add(banner)
            }
        }
        // The filtered list is emitted once and keeps the original banner order.
        collector.emit(visibleBanners)
    }

    /**
     * Compares dot-separated numeric parts from left to right and returns the first difference.
     * Missing or non-numeric parts count as 0, so "4.7" equals "4.7.0" and "4.7.x" equals "4.7".
     */
    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.')
        val right = b.split('.')
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val r = right.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (l != r) return l.compareTo(r)
        }
        return 0
    }
}
