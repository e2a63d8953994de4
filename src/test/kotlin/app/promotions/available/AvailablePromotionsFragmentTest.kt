package app.promotions.available

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.featureflags3.UserDataConfigProvider
import app.featureflags3.UserFeatureBonusConfig
import app.featureflags3.UserFeatureBonusConfigProvider
import app.navigation.showFragment
import app.promotions.ui.PromotionsAndBonusesFragment
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.core.model.CountryType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.promotion.available.adapter.model.AvailablePromotionsViewType
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.UserScreenType
import core.list.BaseListAdapter
import fragmentargs.withArgs
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promotion.available.OptInClick
import testhosts.LoopbackHttpServer
import java.text.DecimalFormat

@RunWith(RobolectricTestRunner::class)
class AvailablePromotionsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun FragmentManager.find(): AvailablePromotionsFragment? = fragments.firstNotNullOfOrNull { f: Fragment ->
        f as? AvailablePromotionsFragment ?: f.childFragmentManager.find()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theServersPromotionIsListedAndASecondTapOptsIn() {
        val campaign = """{"id":"p-7","status":"%s","campaign":{"campaign_id":"c-7","bonus":{"id":"b-7","config":"FREE_SPINS","freeSpins":20},"name":"Spin week","status":"running"}}"""
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":{}}""") { request ->
            when {
                "getPlayerCampaigns" in request.requestLine -> """{"success":true,"code":200,"data":[${campaign.format("eligible")}]}"""
                "updatePlayerCampaign" in request.requestLine -> """{"success":true,"code":200,"data":${campaign.format("opted_in")}}"""
                else -> """{"success":true,"code":200,"data":{}}"""
            }
        }.use { server ->
            // The Betler promotion API with the hub on, as the user-server settings give them for such a brand.
            val config = userServerAt(server.baseUrl + "user/").copy(isPromotionHubEnabled = true, isBetlerApi = true)
            loadKoinModules(module {
                single<UserDataConfigProvider> { object : UserDataConfigProvider { override val configFlow = flowOf(config) } }
                // The bonus screens' config as the account config gives it once the flags answered, with the filters on.
                single<UserFeatureBonusConfigProvider> {
                    val bonusConfig = UserFeatureBonusConfig(
                        currency = "EUR", moneyFormat = DecimalFormat("0.00"), staticImageUrl = "", bonusActiveFaqUrl = "",
                        bonusTermsAndConditionsUrl = "", liveDealerEnabled = false, isPromotionHubEnabled = true,
                        welmeRixTypesOrder = emptyList(), isBetlerApi = true, isFiltersEnabled = true,
                    )
                    object : UserFeatureBonusConfigProvider {
                        override val configFlow = flowOf(bonusConfig)
                        override val bonusConfig = configFlow
                        override fun observeV3Bonuses(): Observable<UserFeatureBonusConfig> = Observable.just(bonusConfig)
                        override suspend fun getConfig() = bonusConfig
                        override fun getCountryType() = CountryType.values().first()
                    }
                }
            })
            userEventLoggerInGraph()
            loggedIn()
            LDClient.init(FeatureFlagProductKey.values().associate { it.value to "mob-${it.value}" }, LDContext.builder("install-1").build())
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // The hub on its offers page, as BonusNavigator shows it.
            val args = PromotionsAndBonusesArgsData(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
            host.showFragment(BonusScreenType.BONUS_PAGER, PromotionsAndBonusesFragment().withArgs(args), Modality.MODAL)
            var page: AvailablePromotionsFragment? = null
            fun items() = ((page?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.norrivia.user.feature_bonus.R.id.list)
                ?.adapter as? BaseListAdapter)?.differ?.currentList).orEmpty()
            waitFor {
                page = page ?: host.supportFragmentManager.find()
                items().any { it.type == AvailablePromotionsViewType.PROMOTION_HEADER }
            }

            val header = items().first { it.type == AvailablePromotionsViewType.PROMOTION_HEADER }
            assertTrue(header.data.toString(), "Spin week" in header.data.toString())

            // The first tap asks for confirmation; only the second sends the opt-in.
            val tap = OptInClick("p-7", null, "7", "p-7", "c-7")
            page!!.viewModel.handleAction(tap)
            repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(0, server.received.count { "updatePlayerCampaign" in it.requestLine })
            page!!.viewModel.handleAction(tap)
            waitFor { server.received.any { "updatePlayerCampaign" in it.requestLine } }
            val optIn = server.received.single { "updatePlayerCampaign" in it.requestLine }
            assertTrue(optIn.body, "p-7" in optIn.body)
        }
    }
}
