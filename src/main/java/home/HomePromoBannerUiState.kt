/*
 * Bundles one promo banner's DsBannerUiState, DeepLinkData and analytics data; all three are
 * required.
 */
package home

import app.ui.component.DsBannerUiState
import com.norrivia.core.link.DeepLinkData

data class HomePromoBannerUiState(
    val bannerUiState : DsBannerUiState,
    val deepLinkData: DeepLinkData,
    val analyticsData: HomePromoBannerAnalyticsData,
)
