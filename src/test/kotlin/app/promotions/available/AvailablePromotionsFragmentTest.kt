/*
 * Checks that the Offers page lists an available promotion served from the loopback server and
 * that opting in takes two taps. The test reads the header item from the adapter's data and waits
 * for the card's row text. It then calls the adapter's button callback directly and watches the
 * server's received requests for the opt-in call.
 */
package app.promotions.available

import app.promotions.idleUntil
import app.promotions.listItems
import app.promotions.pageList
import app.promotions.promotionsHubPage
import app.promotions.promotionsServer
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import promotion.available.AvailablePromotionHeaderUiState
import testutil.rowTexts

@RunWith(RobolectricTestRunner::class)
class AvailablePromotionsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePlayersOpenPromotionIsShownAndASecondOptInTapOptsIn() {
        // The opt-in request is expected to carry the optInCode SPIN7.
        val promotion = """[{"promotionId":"p-7","promotionFriendlyName":"Spin week","bonusType":"FREE_SPINS",
            "optInCode":"SPIN7","promotionEndDate":"2099-01-01T00:00:00Z"}]"""
        promotionsServer(promotion).use { server ->
            val page = promotionsHubPage(server, PromotionsAndBonusesPageType.AVAILABLE_PROMOTION, AvailablePromotionsFragment::class.java) { items ->
                items.any { it.data is AvailablePromotionHeaderUiState }
            }
            val header = listItems(page).firstNotNullOf { it.data as? AvailablePromotionHeaderUiState }
            assertEquals("Spin week", header.promotionFriendlyName.toString())
            // The Offers tab lays the promotion's card out.
            idleUntil { "Spin week" in pageList(page)!!.rowTexts() }
            assertTrue(pageList(page)!!.rowTexts().toString(), "Spin week" in pageList(page)!!.rowTexts())

            // The card's opt-in button (as its footer hands the tap on): the first tap asks to confirm, the second opts
            // in with the promotion's code.
            val optInButton = (pageList(page)!!.adapter as feature.promotion.available.AvailablePromotionsAdapter).onButtonClickListener
            // The first tap is expected to ask for confirmation and send no request.
            optInButton(header.tableId, "SPIN7", null, header.userId, "p-7", header.analyticsPromotionId)
            var steps = 0
            // steps counts the checks, so the condition turns true on its eleventh check whatever
            // the state; this gives a wrongly sent request time to arrive before the count below.
            idleUntil { ++steps > 10 }
            // No opt-in request may follow a single tap.
            assertEquals(0, server.received.count { "promotionOptIn" in it.requestLine })
            optInButton(header.tableId, "SPIN7", null, header.userId, "p-7", header.analyticsPromotionId)
            idleUntil { server.received.any { "promotionOptIn" in it.requestLine } }
            // single() also fails if the second tap sent the opt-in more than once.
            val optIn = server.received.single { "promotionOptIn" in it.requestLine }
            // The promotion's code must appear in the request body.
            assertEquals(true, "SPIN7" in optIn.body)
        }
    }
}
