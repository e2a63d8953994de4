/*
 * Analytics fields for one quick link, including the user id; everything is nullable except
 * position.
 */
package home

import kotlinx.datetime.LocalDateTime

data class HomeQuickLinkAnalyticsData(
    val id: String?,
    val name: String?,
    val titleLocalizationKey: String?,
    val link: String?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val position: Int,
    val userId: String?
)
