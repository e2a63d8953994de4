/*
 * Event for a tap on a recent win, with its game id and optional analytics.
 */
package app.home.events

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData

data class RecentWinnerClick(
    val gameId: String,
    val analyticsData: CasinoAnalyticsData?,
) : SectionsState
