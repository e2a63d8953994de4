package games

import app.casino.launch.GameLaunchData
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * A casino game click as the game lists send it (GameLaunchCallback kind 1: id, name, launch type,
 * licence, whether the game launches by itself, and where it was clicked): a game that launches by
 * itself is launched, any other opens its details; a licensed game has its licence checked first.
 * It is launched in real play.
 */
data class GameLaunchEvent(
    override val gameId: String,
    override val gameName: String?,
    override val launchGameType: LaunchGameType,
    override val license: String?,
    override val isGameLaunch: Boolean,
    override val analyticsData: CasinoAnalyticsData?,
    override val demo: Boolean = false,
    override val skipLicenceDialog: Boolean = false,
    override val requiresLicenseCheck: Boolean = license != null,
) : GameLaunchData {

    /**
     * The click as the game lists' callbacks build it: [defaults] is the compiled call's default-argument mask,
     * so demo play, the licence dialog and the licence check keep their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        gameId: String,
        gameName: String?,
        launchGameType: LaunchGameType,
        license: String?,
        isGameLaunch: Boolean,
        analyticsData: CasinoAnalyticsData?,
        defaults: Int,
    ) : this(gameId, gameName, launchGameType, license, isGameLaunch, analyticsData)
}
