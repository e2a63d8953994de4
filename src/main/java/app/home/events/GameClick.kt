/*
 * Carries one game launch request as a SectionsState value: game id, launch type, auto-launch
 * flag, optional license and analytics.
 */
package app.home.events

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

data class GameClick(
    val gameId: String,
    val launchGameType: LaunchGameType,
    val shouldAutoLaunch: Boolean,
    val license: String?,
    val analyticsData: CasinoAnalyticsData?
): SectionsState
