/*
 * Routes launch-screen callbacks, delivered as untyped values, to the view model by their runtime
 * type. Netent launch parameters and redirect types become emitted events or direct view model
 * calls. A successful game result updates the share data and then logs a share click. Failures and
 * unrecognised values are dropped with no effect.
 */
package app.launch.bridge

import app.navigation4.TransitionEvent
import app.ui.launchgame.LaunchAction
import app.ui.launchgame.RedirectType
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import com.norrivia.link.share.GameShareItem
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import launch.NetentLaunchParams

/**
 * Handles launch screen callbacks: Netent launch params, redirect types and game share results.
 */
class GameActionHandler(
    private val vm: LaunchGameViewModel,
) : (Any?) -> Unit {

    /**
     * Matching is by runtime type, so null or a value of any other type falls through to the empty
     * else branch.
     */
    override fun invoke(p1: Any?) {
        when (p1) {
            is NetentLaunchParams -> {
                vm.emitEvent(NetentLaunchData(p1.htmlToLoad, p1.parameters))
            }

            is RedirectType -> {
                when (p1) {
                    is RedirectType.EgtDemo -> {
                        // The initialized flag is cleared before the reload event is emitted, so
                        // the view model treats the page as not yet set up while the demo URL
                        // reloads with its Referer header.
                        vm.initialized = false
                        vm.emitEvent(LaunchAction.ReloadUrl(p1.url, mapOf("Referer" to "https://casino.example/")))
                    }

                    RedirectType.ReplaceScreen -> {
                        vm.emitEvent(TransitionEvent.REPLACE)
                    }

                    RedirectType.OpenDeposit -> {
                        vm.openDeposit()
                    }

                    RedirectType.Ignored -> {}
                }
            }

            is KmpResult<*> -> {
                when (p1) {
                    is KmpResult.Success -> {
                        val r = vm.shareGameUseCase
                        val value = p1.value as Game
                        // Both casts throw if the result value is not a Game or the launch
                        // arguments are not LaunchGameArgsData. The play mode for the share item
                        // comes from the launch arguments, not from the game.
                        val isRealPlayMode = (vm.launchArgsFlow.value as LaunchGameArgsData).isRealPlayMode
                        (r.shareManager as AppsFlyerShareViewModel).updateShareData(
                            GameShareItem(
                                isRealPlayMode,
                                value.gameId,
                                value.name,
                                value.description,
                                value.backgroundImage
                            )
                        )
                        // The click is logged only after the share data is updated, keyed by game
                        // id with the game name as analytics data.
                        vm.eventLogger.logGamingClickEvent(
                            GamingClickEvent.GAME_SHARE_CLICK,
                            CasinoAnalyticsData(gameName = value.name),
                            value.gameId
                        )
                    }

                    is KmpResult.Failure -> {}
                }
            }

            else -> {}
        }
    }
}
