/*
 * Serves one expired wagering bonus through bonusServer, opens the hub on its history page, and
 * checks that the list shows the bonus title with a collapsed state footer. Clicking the footer
 * row expands it and sets its rotation to 180. Failed asserts print the request lines the server
 * received and the list's item ids.
 */
package bonus.history

import bonus.bonusServer
import bonus.clickRow
import bonus.hubPage
import bonus.idleUntil
import bonus.listItems
import bonus.ui.BonusStateFooterUiState
import bonus.ui.BonusTitleUiState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryBonusesFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theHubsHistoryPageListsTheExpiredBonusAndATapOnItsFooterOpensItsDetails() {
        bonusServer("""[{"id":"b-1","title":"Spring casino","name":"Spring casino","type":"BONUS","config":"WAGERING",
            "product":"GAMING","acceptedDate":"2026-10-02T10:00:00Z","expirationDate":"2026-11-02T10:00:00Z","completionDate":"2026-11-02T10:00:00Z","state":"EXPIRED","rewardType":"DYNAMIC","amount":20.0,"wageringAmount":100.0,"wageredAmount":10.0}]""").use { server ->
            val page = hubPage(server, PromotionsAndBonusesPageType.HISTORY, HistoryBonusesFragment::class.java)
            // A lambda, so it reports the requests and item ids as they are at the moment an
            // assert fails.
            val seen = { "${server.received.map { it.requestLine }} ${listItems(page).map { it.id }}" }
            // firstNotNullOf throws if no item carries a footer state; the lambda reads the
            // current list on each call.
            val footer = { listItems(page).firstNotNullOf { it.data as? BonusStateFooterUiState } }

            assertEquals(seen(), "Spring casino", listItems(page).firstNotNullOfOrNull { it.data as? BonusTitleUiState }?.title)
            assertEquals(false, footer().isTableExpanded)

            // "bonusStateFooter0" is the footer item's id; clickRow scrolls to the item with that
            // id and clicks the row whose content description matches it.
            clickRow(page, "bonusStateFooter0")
            // The expanded footer state arrives after looper work, so the test waits for it before
            // checking the rotation.
            idleUntil { footer().isTableExpanded }
            assertEquals(seen(), 180f, footer().rotation)
        }
    }
}
