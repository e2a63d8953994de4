/*
 * Checks the in-progress page of the promotions hub. promotionsServer answers with the given
 * promotions and bonuses JSON, and promotionsHubPage opens the page's fragment and returns once
 * its items include an active header. The assertions read both the adapter's item data through
 * listItems and the texts of the laid-out rows. In these two tests a promotion is expected to
 * appear as active when a bonus references it and its end date lies ahead.
 */
package app.promotions.active

import app.promotions.idleUntil
import app.promotions.listItems
import app.promotions.pageList
import app.promotions.promotionsHubPage
import app.promotions.promotionsServer
import bonus.ui.ProgressUiState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import promotion.restriction.ActivePromotionHeaderUiState
import testutil.rowTexts

@RunWith(RobolectricTestRunner::class)
class ActivePromotionsFragmentTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so that the next test starts its own graph.
        stopKoin()
    }

    @Test
    fun theOptedInPromotionShowsWithItsBonusesWageringProgress() {
        // A bonus below points at p-9; no bonus points at p-8, so p-8 is expected to be left out.
        val promotions = """[{"promotionId":"p-9","promotionFriendlyName":"Wager week","bonusType":"CASINO",
            "optInDate":"2026-12-01T00:00:00Z","promotionEndDate":"2099-01-01T00:00:00Z","aggregatedBonusStatus":"ACTIVE"},
            {"promotionId":"p-8","promotionFriendlyName":"No bonus yet","bonusType":"CASINO",
            "optInDate":"2026-12-01T00:00:00Z","promotionEndDate":"2099-01-01T00:00:00Z","aggregatedBonusStatus":"ACTIVE"}]"""
        // The wager condition reaches 50 of a 200 target; the progress asserted below is derived
        // from these figures.
        val bonuses = """[{"id":"b-9","title":"Wager week bonus","type":"BONUS","config":"WAGERING","product":"GAMING",
            "acceptedDate":"2026-12-01T10:00:00Z","state":"IN_PROGRESS","rewardType":"DYNAMIC","amount":20.0,
            "wageringAmount":200.0,"wageredAmount":50.0,"promotionId":"p-9","awardConditionFulfillments":[{"triggerType":"WAGER",
            "timePeriodType":"WEEK","achieved":50.0,"target":200.0,"completed":false,"isInactive":false,"balanceAmount":20.0,
            "wagerAmount":50.0,"depositFactorAmount":200.0}]}]"""
        promotionsServer(promotions, bonuses).use { server ->
            val page = promotionsHubPage(server, PromotionsAndBonusesPageType.ACTIVE_PROMOTION, ActivePromotionsFragment::class.java) { items ->
                items.any { it.data is ActivePromotionHeaderUiState }
            }
            // Only the promotion the player holds a bonus of is active; its card shows the wager condition's progress.
            assertEquals(listOf("Wager week"), listItems(page).mapNotNull { (it.data as? ActivePromotionHeaderUiState)?.promotionFriendlyName?.toString() })
            // 50 out of 200 is a quarter, shown as 25.
            assertEquals(25, listItems(page).firstNotNullOf { it.data as? ProgressUiState }.progress)
            // The item data can be ready before the list has bound its rows, so this idles until
            // the row text appears.
            idleUntil { "Wager week" in pageList(page)!!.rowTexts() }
            // The message carries the row texts, so a failure shows what was rendered.
            assertTrue(pageList(page)!!.rowTexts().toString(), "Wager week" in pageList(page)!!.rowTexts())
        }
    }

    @Test
    fun aPromotionWhoseEndDateHasPassedIsNotShownAsActive() {
        // Both promotions are opted in and each has a bonus; p-7's end date has already passed.
        val promotions = """[{"promotionId":"p-9","promotionFriendlyName":"Wager week","bonusType":"CASINO",
            "optInDate":"2026-12-01T00:00:00Z","promotionEndDate":"2099-01-01T00:00:00Z","aggregatedBonusStatus":"ACTIVE"},
            {"promotionId":"p-7","promotionFriendlyName":"Last week","bonusType":"CASINO",
            "optInDate":"2020-01-01T00:00:00Z","promotionEndDate":"2020-02-01T00:00:00Z","aggregatedBonusStatus":"ACTIVE"}]"""
        // joinToString wraps the two bonus objects in brackets separated by commas, which gives a
        // JSON array with one bonus per promotion.
        val bonuses = listOf("b-9" to "p-9", "b-7" to "p-7").joinToString(",", "[", "]") { (id, promotionId) ->
            """{"id":"$id","title":"Bonus","type":"BONUS","config":"WAGERING","product":"GAMING",
            "acceptedDate":"2026-12-01T10:00:00Z","state":"IN_PROGRESS","rewardType":"DYNAMIC","amount":20.0,
            "wageringAmount":200.0,"wageredAmount":50.0,"promotionId":"$promotionId"}"""
        }
        promotionsServer(promotions, bonuses).use { server ->
            val page = promotionsHubPage(server, PromotionsAndBonusesPageType.ACTIVE_PROMOTION, ActivePromotionsFragment::class.java) { items ->
                items.any { it.data is ActivePromotionHeaderUiState }
            }
            // p-7 is dropped for its past end date despite having a bonus, which leaves only p-9.
            assertEquals(listOf("Wager week"), listItems(page).mapNotNull { (it.data as? ActivePromotionHeaderUiState)?.promotionFriendlyName?.toString() })
        }
    }
}
