package feature.bonus.active

import bonus.bonusServer
import bonus.clickRow
import bonus.hubPage
import bonus.idleUntil
import bonus.listItems
import bonus.ui.BonusDetailsBreakdownUiState
import bonus.ui.BonusHeaderUiState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActiveBonusesFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theHubsBonusesPageShowsTheWageringBonusAndATapOnItsProgressOpensItsDetails() {
        bonusServer("""[{"id":"b-2","title":"Summer casino","name":"Summer casino","type":"BONUS","config":"WAGERING",
            "product":"GAMING","acceptedDate":"2026-11-02T10:00:00Z","state":"IN_PROGRESS","rewardType":"DYNAMIC","amount":20.0,"wageringAmount":100.0,"wageredAmount":10.0}]""").use { server ->
            val page = hubPage(server, PromotionsAndBonusesPageType.BONUSES, ActiveBonusesFragment::class.java)
            val seen = { "${server.received.map { it.requestLine }} ${listItems(page).map { it.id }}" }
            val ids = { listItems(page).map { it.id.toString() } }

            assertEquals(seen(), "Summer casino", listItems(page).firstNotNullOfOrNull { it.data as? BonusHeaderUiState }?.tag?.toString())
            assertTrue(ids().toString(), "bonusProgress0" in ids() && "bonusDetails0" !in ids())

            clickRow(page, "bonusProgress0")
            idleUntil { "bonusDetails0" in ids() }
            // The details breakdown of a wagering casino bonus (the texts are the localization keys under test).
            val rows = listItems(page).mapNotNull { it.data as? BonusDetailsBreakdownUiState }.map { it.label.toString() }
            assertEquals(
                ids().toString(),
                listOf("initial_amount", "amount_gained", "amount_used", "potential_win").map { "bonus.card.details_$it" },
                rows,
            )
        }
    }
}
