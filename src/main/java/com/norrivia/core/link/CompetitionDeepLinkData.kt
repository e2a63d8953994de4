package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A sport competition season, opened in the sport app.
 */
@Parcelize
data class CompetitionDeepLinkData(
    val competitionBetRadarId: Int?,
    val seasonBetRadarId: Int?,
    val outrightsInitialMarketGroupId: Int?,
    val targetTab: TargetTab?,
) : DeepLinkData() {
    enum class TargetTab {
        OFFER,
        OUTRIGHTS,
    }
}
