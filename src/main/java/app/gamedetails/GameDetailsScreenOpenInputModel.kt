/*
 * Holds the game id, product vertical and optional analytics data for opening game details.
 */
package app.gamedetails

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.vertical.model.ProductVertical

data class GameDetailsScreenOpenInputModel(
    val gameId: String,
    val vertical: ProductVertical,
    val analyticsData: CasinoAnalyticsData?
)
