package lobby

import app.navigation4.ActionData
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType

/** A lobby section header's view-all was tapped: the section's games open (SectionClickAction's lobby kind). */
data class LobbySectionHeaderClickEvent(
    val sectionId: String,
    val sectionTitle: String,
    val headerType: SectionHeaderType,
    val analyticsData: CasinoAnalyticsData,
) : ActionData
