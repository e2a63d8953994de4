/*
 * Quick link display state; only id, title and analytics are non-null, and the rest are optional.
 */
package home

import com.norrivia.core.link.DeepLinkData

data class HomeQuickLinkUiState(
    val id: String,
    val title: CharSequence,
    val iconUrl: String?,
    val backgroundUrl: String?,
    val deepLinkData: DeepLinkData?,
    val name: String?,
    val analyticsData: HomeQuickLinkAnalyticsData
)
