/*
 * Data for a section-header click: section id and title, header type and analytics data, all
 * compared by equality.
 */
package app.dice

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType

data class SectionHeaderClickEvent(
	val sectionId: String,
	val sectionTitle: String,
	val type: SectionHeaderType,
	val analyticsData: CasinoAnalyticsData,
) : DiceActionData
