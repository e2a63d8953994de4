/*
 * Event for a tap on a section header, identified by header type, with its analytics data.
 */
package app.home.events

import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType

data class SectionHeaderClick(
    val type: SectionHeaderType,
    val analyticsData: CasinoAnalyticsData,
) : SectionsState
