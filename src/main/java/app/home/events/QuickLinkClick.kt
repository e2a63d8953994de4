/*
 * Event for a tap on a quick link, carrying its UI state and analytics data.
 */
package app.home.events

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import home.HomeQuickLinkUiState

data class QuickLinkClick(
    val uiState: HomeQuickLinkUiState,
    val analyticsData: CasinoAnalyticsData,
) : SectionsState
