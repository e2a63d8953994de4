/*
 * Analytics fields for one promo banner; all are nullable except its position.
 */
package home

import kotlinx.datetime.LocalDateTime

data class HomePromoBannerAnalyticsData(
    val id: String?,
    val title: String?,
    val link: String?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val position: Int
)
