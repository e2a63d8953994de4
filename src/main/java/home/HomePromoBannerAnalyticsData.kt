package home

import time.ExpiryTime

/**
 * Every field except position is nullable; position is always required per banner.
 */
data class HomePromoBannerAnalyticsData(
    val id: String?,
    val title: String?,
    val link: String?,
    val startDate: ExpiryTime?,
    val endDate: ExpiryTime?,
    val position: Int
)
