package quavera

import app.navigation4.ActionData
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType

/** The actions the live casino screen sends to its view model. */
sealed interface QuaveRaActionData : ActionData

/** The app bar's balance was tapped: the deposit screen opens. */
object DepositClickEvent : QuaveRaActionData

/** The app bar's account was tapped: the account screen opens. */
object AccountClickEvent : QuaveRaActionData

/** A game tile was tapped: its details open. */
data class GameClickEvent(
    val sectionId: String,
    val sectionName: String,
    val gameId: String,
    val analyticsData: CasinoAnalyticsData,
) : QuaveRaActionData

/** The search button was tapped: the search dialog opens. */
object SearchClickEvent : QuaveRaActionData

/** A section header's view-all was tapped: the section's games open. */
data class SectionHeaderClickEvent(
    val sectionId: String,
    val sectionTitle: String,
    val headerType: SectionHeaderType,
    val analyticsData: CasinoAnalyticsData,
) : QuaveRaActionData
