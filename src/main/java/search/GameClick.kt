/*
 * Search action carrying a game ID, launch type and analytics data, which SearchViewModel turns
 * into game details navigation and a click event.
 */
package search

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType

internal data class GameClick(
    val gameId: String,
    val launchGameType: LaunchGameType,
    val analyticsData: CasinoAnalyticsData
) : SearchAction
