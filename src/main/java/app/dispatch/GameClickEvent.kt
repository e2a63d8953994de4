/*
 * Action for a game click, carrying id, name, launch type, analytics data and a nullable license.
 */
package app.dispatch

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

data class GameClickEvent(
    val gameId: String,
    val gameName: String,
    val launchGameType: LaunchGameType,
    val analyticsData: CasinoAnalyticsData,
    val license: String?,
) : JackpotDetailsAction() {
    /**
     * Prints all five fields under the name GameClick.
     */
    override fun toString(): String =
        "GameClick(gameId=$gameId, gameName=$gameName, launchGameType=$launchGameType, " +
            "analyticsData=$analyticsData, license=$license)"
}
