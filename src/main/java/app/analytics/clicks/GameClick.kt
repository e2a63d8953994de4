/*
 * Represents a game tile click as a view action, carrying the game launch data and optional
 * analytics data.
 */
package app.analytics.clicks

import app.casino.launch.GameLaunchData
import app.ui.compose.CasinoViewAction
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData

data class GameClick(
    val gameLaunchData: GameLaunchData,
    val analyticsData: CasinoAnalyticsData?,
) : CasinoViewAction()
