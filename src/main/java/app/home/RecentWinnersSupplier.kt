/*
 * Builds the recent-winners section state when invoked, from the data and settings captured at
 * construction. It maps a header through the owner's header mapper and maps the win notifications
 * and winners through the owner's recent-winners mapper. It then wraps both in a
 * RecentWinnersState together with a login-required flag.
 */
package app.home

import app.sectionui.RecentWinners
import app.sectionui.RecentWinnersState
import app.util.CommonUtils
import com.norrivia.core.model.CountryType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import recentwinners.RecentWinnersMapperInputModel
import recentwinners.RecentWinnersUiState
import section.SectionHeaderInput
import java.text.NumberFormat

internal class RecentWinnersSupplier(
    private val owner: HomeSectionMapper,
    private val sectionData: RecentWinners,
    private val isLoggedIn: Boolean,
    private val winners: List<*>,
    private val imageBaseUrl: String,
    private val imageFormat: String,
    private val currency: String,
    private val moneyFormat: NumberFormat,
    private val countryType: CountryType,
) : () -> Any? {

    override fun invoke(): Any? {
        // A missing section gives an empty header id; hasMore is fixed to false, and the title
        // comes from a localization key.
        val selectedGame = owner.sectionHeaderMapper.map(
            SectionHeaderInput(
                sectionId = sectionData.section?.id.orEmpty(),
                title = owner.formatString("games.home.todays_winners"),
                hasMore = false,
                type = SectionType.WINNERS,
            ),
        )
        // Logged-out users get a state flagged as requiring login.
        val isLogInRequired = !isLoggedIn
        val winNotificationWrapper = RecentWinnersMapperInputModel(
            winNotifications = sectionData.wins,
            winners = winners,
            imageBaseUrl = imageBaseUrl,
            imageFormat = imageFormat,
            currency = currency,
            moneyFormat = moneyFormat,
            countryType = countryType,
        )
        // The mapped items are converted to a persistent set before they go into the UI state.
        val recentWinners = CommonUtils.toPersistentSet(owner.recentWinnersMapper.mapToUiState(winNotificationWrapper))
        return RecentWinnersState(
            headerUiState = selectedGame,
            itemsUiState = RecentWinnersUiState(recentWinners, isLogInRequired),
        )
    }
}
