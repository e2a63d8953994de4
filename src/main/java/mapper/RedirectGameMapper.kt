package mapper

import app.casino.config.CasinoApiConfig
import app.navigation4.NavigationEffect
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

/** Maps where a launched game's page goes to the screen the app opens instead. */
class RedirectGameMapper {

    /**
     * A page load of the web site's deposit page opens the deposit screen; any other load stays in the game
     * (null).
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapLoadUrl(loadUrl: String?, config: CasinoApiConfig, launchGameArgs: LaunchGameArgsData): NavigationEffect? {
        val depositUrl = "${config.webBackendUrl.removeSuffix("/")}/deposit"
        return if (loadUrl != null && loadUrl.contains(depositUrl)) NavigationEffect(CasinoUserScreenType.DEPOSIT) else null
    }

    /** The game a launched game redirects to opens in the game details dialog. */
    fun mapGame(game: Game): NavigationEffect =
        NavigationEffect(
            CasinoDialogScreenType.GAME_DETAILS,
            GameDetailsArgsData(game.gameId, LaunchGameType.GENERIC, ProductVertical.CASINO, null),
        )
}
