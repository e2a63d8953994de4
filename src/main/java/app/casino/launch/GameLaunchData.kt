package app.casino.launch

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * What a game click needs to open or launch the game: its id, how it is launched and its name (the
 * home screen's jackpot widget opens the game with it). The casino screen also reads whether the
 * click launches the game or opens its details, its analytics data, licence and play mode, and
 * whether the licence is checked before the launch.
 */
interface GameLaunchData {
    val gameId: String
    val launchGameType: LaunchGameType
    val gameName: String?
    val isGameLaunch: Boolean
    val analyticsData: CasinoAnalyticsData?
    val license: String?
    val demo: Boolean
    val skipLicenceDialog: Boolean
    val requiresLicenseCheck: Boolean
}
