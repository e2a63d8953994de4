/*
 * Turns a clicked game id into a LaunchGameRequest and passes it to the stored callback. The
 * request carries the game's name, launch type and license, plus analytics data built from the
 * game name and its grid row and column.
 */
package app.callbacks

import casinogames.CasinoGame
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import gamelaunch.LaunchGameRequest

class CasinoAnalyticsInvoker(
    @JvmField val functionState: Function1<Any?, Unit>,
    @JvmField val gameItem: CasinoGame,
    @JvmField val row: Int,
    @JvmField val column: Int,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        val game = gameItem
        val gameName = game.gameName
        val launchGameType = game.launchGameType
        val license = game.license
        val analyticsData = CasinoAnalyticsData(game.gameName, row, column)
        functionState.invoke(
            LaunchGameRequest(
                analyticsData,
                launchGameType,
                id,
                gameName,
                license,
            )
        )
    }

}
