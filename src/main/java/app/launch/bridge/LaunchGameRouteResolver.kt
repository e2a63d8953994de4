/*
 * Sorts the URL of a load-resource action into a route for the launch screen. Base URLs come from
 * the pair's first element and the game type from its second. The first matching rule wins, and
 * Unhandled is returned when none matches.
 */
package app.launch.bridge

import app.casino.launchgame.LaunchGameRedirectMapperInputModel
import casino.GameDetailsParams
import app.ui.launchgame.EgtDemo
import app.ui.launchgame.Play
import app.ui.launchgame.DepositRoute
import app.ui.launchgame.RouteDestination
import app.ui.launchgame.Unhandled
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData

internal class LaunchGameRouteResolver(
    private val _viewModel: BrowserViewModel,
    private val _action: LoadResourceAction,
) {
    suspend fun resolve(
        input: Pair<GameDetailsParams, LaunchGameArgsData>
    ): RouteDestination {
        val launchGameArgsData = input.first
        val launchGameRedirectMapperInputModel = input.second
        val rawUrl = _action.loadUrl
        val navigationUrl = _viewModel.initialized2
        val gameRedirectBaseUrl = launchGameArgsData.gameRedirectBaseUrl
        val gameDetails = launchGameArgsData.egtDemoBaseUrl
        // Every game type except BINGO counts as real money.
        val isRealMoney = launchGameRedirectMapperInputModel.launchGameType != LaunchGameType.BINGO
        val launchGameRedirectMapperInputModel2 = LaunchGameRedirectMapperInputModel(
            url = rawUrl,
            isFirstTime = navigationUrl,
            baseRealUrl = gameRedirectBaseUrl,
            baseFunUrl = gameDetails,
            isRealMoney = isRealMoney
        )
        // A null load URL always ends as Unhandled, since each rule needs a non-null URL.
        var route: RouteDestination = Unhandled

        // The demo rule is tested first and needs initialized2 to be true, whatever the game type.
        if (rawUrl != null && rawUrl.contains(gameDetails) && navigationUrl) {
            route = EgtDemo(rawUrl)
        } else if (gameRedirectBaseUrl != null && rawUrl != null && rawUrl.contains(
                gameRedirectBaseUrl
            ) && isRealMoney
        ) {
            route = Play
        } else if (gameRedirectBaseUrl != null && rawUrl != null && rawUrl.contains(
                "$gameRedirectBaseUrl/deposit"
            )
        ) {
            // Reached only when the Play rule failed; a URL such as base/deposit also contains
            // base, so this happens only for BINGO.
            route = DepositRoute
        }

        return route
    }
}
