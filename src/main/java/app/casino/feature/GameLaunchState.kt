package app.casino.feature

import app.casino.launch.GameLaunchData
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * A game launch whose licence check has run, as the casino screen's launch-state updater publishes
 * it: the game is launched (not its details opened), real or demo play as asked, and the licence
 * dialog is skipped once the licence is accepted; no further licence check is needed.
 */
data class GameLaunchState(
    override val gameId: String,
    override val gameName: String?,
    override val launchGameType: LaunchGameType,
    val isRealPlay: Boolean,
    val licenseKey: String?,
    val isLicenseAccepted: Boolean,
    val isFirstLoad: Boolean,
    val shouldHandleClose: Boolean,
) : GameLaunchData {
    override val isGameLaunch: Boolean get() = true
    override val analyticsData: CasinoAnalyticsData? get() = null
    override val license: String? get() = licenseKey
    override val demo: Boolean get() = !isRealPlay
    override val skipLicenceDialog: Boolean get() = isLicenseAccepted
    override val requiresLicenseCheck: Boolean get() = false
}
