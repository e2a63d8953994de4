/*
 * Opens the hub's bonuses page against a bonus server that serves one in-progress wagering casino
 * bonus, and works its list rows by their item ids. One test expands the bonus details by tapping
 * the progress row. The other opens the additional info and follows its FAQ link to the browser
 * activity with the bonus config's FAQ URL.
 */
package feature.bonus.active

import android.view.View
import app.R
import app.featureflags3.fixedBonusConfig
import bonus.bonusServer
import bonus.clickRow
import bonus.hubPage
import bonus.idleUntil
import bonus.listItems
import bonus.ui.BonusDetailsBreakdownUiState
import bonus.ui.BonusHeaderUiState
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
            // Builds the assertion message from the requests the server received and the ids of
            // the current list items.
            val seen = { "${server.received.map { it.requestLine }} ${listItems(page).map { it.id }}" }
            // Recomputed on each call, so the waits below see rows that are added after a tap.
            val ids = { listItems(page).map { it.id.toString() } }

            assertEquals(seen(), "Summer casino", listItems(page).firstNotNullOfOrNull { it.data as? BonusHeaderUiState }?.tag?.toString())
            // Row ids carry the bonus's index, 0 here, and the details row exists only after the
            // bonus is expanded.
            assertTrue(ids().toString(), "bonusProgress0" in ids() && "bonusDetails0" !in ids())

            clickRow(page, "bonusProgress0")
            idleUntil { "bonusDetails0" in ids() }
            // The details breakdown of a wagering casino bonus (the texts are the localization keys under test).
            val rows = listItems(page).mapNotNull { it.data as? BonusDetailsBreakdownUiState }.map { it.label.toString() }
            // The breakdown rows must appear in this order: initial amount, amount gained, amount
            // used and potential win.
            assertEquals(
                ids().toString(),
                listOf("initial_amount", "amount_gained", "amount_used", "potential_win").map { "bonus.card.details_$it" },
                rows,
            )
        }
    }

    @Test
    fun theFaqLinkInTheOpenedBonusInfoOpensTheConfigsFaqPageInTheBrowser() {
        bonusServer("""[{"id":"b-3","title":"Spring casino","name":"Spring casino","type":"BONUS","config":"WAGERING",
            "product":"GAMING","acceptedDate":"2026-11-02T10:00:00Z","state":"IN_PROGRESS","rewardType":"DYNAMIC","amount":20.0,"wageringAmount":100.0,"wageredAmount":10.0}]""").use { server ->
            val page = hubPage(server, PromotionsAndBonusesPageType.BONUSES, ActiveBonusesFragment::class.java)
            // The expected URL is read from the fixed bonus config rather than written out.
            val faqUrl = fixedBonusConfig().bonusActiveFaqUrl
            val ids = { listItems(page).map { it.id.toString() } }

            clickRow(page, "bonusAdditionalInfoLabel")
            idleUntil { "bonusAdditionalInfoDescription" in ids() }
            // The tap goes to the row's R.id.text view rather than to the row itself.
            clickRow(page, "bonusAdditionalInfoDescription") { it.findViewById<View>(R.id.text)!! }
            val started = shadowOf(page.requireActivity())
            // peek leaves the intent queued, so nextStartedActivity below still returns it.
            idleUntil { started.peekNextStartedActivity() != null }

            val intent = started.nextStartedActivity
            assertEquals(ids().toString(), BrowserActivity::class.java.name, intent?.component?.className)
            // The browser's screen data is read from the "activity_args_data" extra.
            val screenData = intent.getParcelableExtra<SingleFragmentActivityArgsData>("activity_args_data")!!.screenData
            assertEquals(faqUrl, (screenData.data as BrowserFragmentArgsData).url)
        }
    }
}
