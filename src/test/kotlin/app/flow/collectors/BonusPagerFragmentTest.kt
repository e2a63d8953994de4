package app.flow.collectors

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bonus2.BonusPage
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.featureflags3.fixedBonusConfig
import bonus.history.HistoryBonusesFragment
import promo.rewards.PromoRewardsFragment
import bonus.idleUntil
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.core.navigation.model.Modality
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.navigation.ScreenNavigator
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.navigation.model.UserBonusScreenType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import com.norrivia.user.feature_bonus.databinding.FragmentPromoRewardsBinding
import testutil.texts

@RunWith(RobolectricTestRunner::class)
class BonusPagerFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? =
        fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) }?.cast(f) ?: f.childFragmentManager.find(type) }

    @Test
    fun theOlderPagerShowsTheSignedInUsersTabsOnTheAskedPageAndDrawsThePromoRewards() {
        // The user server: one completed free-spins reward in the v3 bonus list (the promo rewards' source), no player
        // bonuses, an empty success for any other call.
        val reward = """{"title":"Spin week","config":"FREE_SPINS","state":"COMPLETE","freeSpins":20,"expirationDate":"2026-03-02T12:00:00Z"}"""
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":{}}""") { request ->
            if ("v3/getPlayerBonuses" in request.requestLine) """{"success":true,"code":200,"data":[$reward]}"""
            else if ("getPlayerBonuses" in request.requestLine) """{"success":true,"code":200,"data":{"playerBonuses":[]}}"""
            else """{"success":true,"code":200,"data":{}}"""
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            fixedBonusConfig()
            loggedIn()
            // The flag clients as the app's start configures them (the LaunchDarkly stand-in answers each flag's default).
            LDClient.init(FeatureFlagProductKey.values().associate { it.value to "mob-${it.value}" }, LDContext.builder("install-1").build())
            // The pager as the account tab opens it on the main screen (BonusNavigator's BONUS_PAGER, with the account
            // config's hub off), in the main screen's modal sheet.
            val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val args = PromotionsAndBonusesArgsData(PromotionsAndBonusesPageType.HISTORY)
            GlobalContext.get().get<ScreenNavigator>().navigate(host, UserBonusScreenType.BONUS_PAGER, args, Modality.UNSPECIFIED)
            idleUntil { host.supportFragmentManager.find(HistoryBonusesFragment::class.java) != null }

            val pager = host.supportFragmentManager.find(BonusPagerFragment::class.java)!!
            val pages = pager.createViewModel().getCurrentState()!!.pages.map { it as BonusPage }
            assertEquals(
                listOf(
                    BonusScreenType.BONUS_PAGE to PromotionsAndBonusesPageType.AVAILABLE_PROMOTION,
                    BonusScreenType.BONUS_PAGE to PromotionsAndBonusesPageType.BONUSES,
                    BonusScreenType.BONUS_PAGE to PromotionsAndBonusesPageType.HISTORY,
                    BonusScreenType.PROMO_REWARDS to null,
                ),
                pages.map { it.screenType to it.argsData?.pageType },
            )
            // One tab per page, and the history page (BonusNavigator's BONUS_PAGE screen) is shown.
            assertEquals(4, pager.viewPagerAdapter.itemCount)
            assertEquals(2, pager.viewPager!!.currentItem)

            // Swiped to the promo rewards tab: its view model (with the Koin scope's promo rewards holder) loads the
            // player's promo rewards, and the tab's list draws their rows, in sight.
            pager.viewPager!!.currentItem = 3
            val list = { (host.supportFragmentManager.find(PromoRewardsFragment::class.java)?.binding as FragmentPromoRewardsBinding?)?.promoRewardsRecycler }
            fun drawn() = list()?.takeIf { it.height > 0 }?.children?.filter { it.height > 0 }?.flatMap { it.texts() }?.toList().orEmpty()
            idleUntil { "Spin week" in drawn() }
            assertTrue("${drawn()} in ${list()?.height}", "Spin week" in drawn() && "02.03.2026." in drawn())
        }
    }
}
