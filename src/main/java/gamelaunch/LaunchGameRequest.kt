package gamelaunch

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

/** A grid tile's tap (CasinoAnalyticsInvoker): launch the game [gameId] with where it was tapped in [analyticsData]. */
data class LaunchGameRequest(
    val analyticsData: CasinoAnalyticsData,
    val launchGameType: LaunchGameType,
    val gameId: String,
    val gameName: String,
    val license: String?,
)
