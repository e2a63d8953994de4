/*
 * Action sent when a game is tapped, carrying what a launch needs. LaunchGameCoroutine reads the
 * game id, launch type, licence and the analytics game name from it to decide where to navigate.
 */
package showall

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

class GameClick(
    val gameId: String,
    val launchGameType: LaunchGameType,
    val shouldAutoLaunch: Boolean,
    val license: String?,
    val analyticsData: CasinoAnalyticsData,
) : ShowAllAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameClick) return false

        if (gameId != other.gameId) return false
        if (launchGameType != other.launchGameType) return false
        if (shouldAutoLaunch != other.shouldAutoLaunch) return false
        if (license != other.license) return false
        if (analyticsData != other.analyticsData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + launchGameType.hashCode()
        result = 31 * result + shouldAutoLaunch.hashCode()
        // A null licence adds 0 to the hash, so two clicks that differ only in a null versus a
        // present licence usually hash differently.
        result = 31 * result + (license?.hashCode() ?: 0)
        result = 31 * result + analyticsData.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameClick(gameId=$gameId, launchGameType=$launchGameType, shouldAutoLaunch=$shouldAutoLaunch, license=$license, analyticsData=$analyticsData)"
    }
}
