/*
 * Event for a tap on a promo banner, carrying its UI state and analytics data.
 */
package app.home.events

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import home.HomePromoBannerUiState

data class PromoBannerClick(
    val uiState: HomePromoBannerUiState,
    val analyticsData: CasinoAnalyticsData,
) : SectionsState
