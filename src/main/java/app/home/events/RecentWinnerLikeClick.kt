/*
 * Event for liking a recent win by its id, with optional analytics.
 */
package app.home.events

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData

data class RecentWinnerLikeClick(
    val winId: String,
    val analyticsData: CasinoAnalyticsData?,
) : SectionsState
