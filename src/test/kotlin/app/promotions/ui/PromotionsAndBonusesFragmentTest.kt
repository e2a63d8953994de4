/*
 * Opens the promotions and bonuses hub inside a real UserAccountActivity against a loopback user
 * server and checks its tabs and page selection. The test signs in, puts the event logger in the
 * graph and starts the flag client. It shows the hub fragment as a modal, then polls the main
 * looper until the hub's view model has a pager state. It reads the pager's page list and current
 * page, then selects another page through the view model's SelectPage action and checks that the
 * ViewPager follows.
 */
package app.promotions.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.promotions.page.PromotionsAndBonusesPage
import app.promotions.page.SelectPage
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.core.navigation.ScreenData
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.core.navigation.model.Modality
import app.navigation.showFragment
import fragmentargs.withArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class PromotionsAndBonusesFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Searches the manager's fragments depth-first through their child managers and returns the
     * first hub found, or null; the hub may be nested under another fragment.
     */
    private fun FragmentManager.find(): PromotionsAndBonusesFragment? = fragments.firstNotNullOfOrNull { f: Fragment ->
        f as? PromotionsAndBonusesFragment ?: f.childFragmentManager.find()
    }

    @Test
    fun theHubOpensOnTheAskedPageWithTheSignedInUsersTabs() {
        // Every request gets the same success body with empty data.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            // The flag clients as the app's start configures them (the LaunchDarkly stand-in answers each flag's default).
            LDClient.init(FeatureFlagProductKey.values().associate { it.value to "mob-${it.value}" }, LDContext.builder("install-1").build())
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
            )
            // setup() takes the activity through create, start and resume so that fragments can be
            // shown on it.
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // The hub as BonusNavigator builds and shows it for BONUS_PAGER once the account config has the hub on (that
            // config does not emit under test yet: the start's remote config and flags don't reach it).
            val args = PromotionsAndBonusesArgsData(PromotionsAndBonusesPageType.ACTIVE_PROMOTION)
            host.showFragment(BonusScreenType.BONUS_PAGER, PromotionsAndBonusesFragment().withArgs(args), Modality.MODAL)
            var hub: PromotionsAndBonusesFragment? = null
            // For up to 15 s, the loop looks up the hub and polls its state, sleeping 20 ms and
            // running the main looper's queued work on each round.
            val deadline = System.currentTimeMillis() + 15_000
            while ((hub?.viewModel?.getCurrentState() == null) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                // The lookup repeats until the fragment appears, and the found fragment is then
                // kept.
                hub = hub ?: host.supportFragmentManager.find()
            }
            // Ten more rounds let work queued after the first state, such as the pager's page
            // callback, run before the checks.
            repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

            val pager = hub!!.viewModel.getCurrentState()!!
            assertEquals(
                listOf(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION, PromotionsAndBonusesPageType.ACTIVE_PROMOTION,
                    PromotionsAndBonusesPageType.BONUSES, PromotionsAndBonusesPageType.HISTORY),
                pager.pages.map { (it as PromotionsAndBonusesPage).argsData.pageType },
            )
            // The launch page is shown, and the pager's page callback keeps it current.
            assertEquals(1, hub!!.viewPager!!.currentItem)
            // Index 1 is ACTIVE_PROMOTION in the page order above, the page the args asked for.
            assertEquals(1, pager.currentPage)
            // Opening the hub is expected to have sent at least one request; the message lists the
            // request lines.
            assertTrue(server.received.map { it.requestLine }.toString(), server.received.isNotEmpty())

            // Another page (or a caller through BonusNavigator) selects the offers page.
            hub!!.viewModel.handleAction(SelectPage(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION))
            // Allows up to 5 s for the ViewPager to move to index 0, which is AVAILABLE_PROMOTION.
            val selected = System.currentTimeMillis() + 5_000
            while (hub!!.viewPager!!.currentItem != 0 && System.currentTimeMillis() < selected) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(0, hub!!.viewPager!!.currentItem)
            // The state's currentPage is expected to follow the ViewPager to 0.
            assertEquals(0, hub!!.viewModel.getCurrentState()!!.currentPage)
        }
    }
}
