package app.promotions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.featureflags3.UserFeatureBonusConfig
import app.featureflags3.UserFeatureBonusConfigProvider
import app.featureflags3.fixedBonusConfig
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
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.UserScreenType
import core.list.AdapterItemWrapper
import core.list.BaseListAdapter
import fragmentargs.withArgs
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import testhosts.LoopbackHttpServer
import java.time.Duration

/**
 * A loopback server for the user and static-promotions calls: the player's iCore promotions call answers with
 * [promotionsJson] (the `promotions` list), the player's bonuses with [bonusesJson], the static promotions with none,
 * any other call with an empty success.
 */
fun promotionsServer(promotionsJson: String, bonusesJson: String = "[]", received: (LoopbackHttpServer.Received) -> Unit = {}) =
    LoopbackHttpServer(200, "application/json", "", answer = { request ->
        received(request)
        when {
            "getListOfPlayerPromotions" in request.requestLine || "promotionOptIn" in request.requestLine ->
                """{"success":true,"code":200,"data":{"promotions":$promotionsJson}}"""
            "getPlayerBonuses" in request.requestLine -> """{"success":true,"code":200,"data":{"playerBonuses":$bonusesJson}}"""
            "bonuses-promotions" in request.requestLine -> "[]"
            else -> """{"success":true,"code":200,"data":{}}"""
        }
    })

/**
 * The promotions and bonuses hub opened on [pageType] on the account screen as its bonus navigator shows it, for a
 * signed-in user on [server] with the promotion filters on; returns the hub's page of type [P] once its list shows
 * [until] (the static promotions' client is synced to the server as the session manager's sync does: that manager
 * has no definition in the start graph yet).
 */
fun <P : Fragment> promotionsHubPage(
    server: LoopbackHttpServer,
    pageType: PromotionsAndBonusesPageType,
    pageClass: Class<P>,
    until: (List<AdapterItemWrapper>) -> Boolean,
): P {
    val config = userServerAt(server.baseUrl + "user/")
    val statics = GlobalContext.get().get<app.promotions.api.PromotionsRepository>()
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    GlobalScope.launch(Dispatchers.IO) { statics.updateValue(config.copy(staticPromotionsUrl = server.baseUrl)) }
    userEventLoggerInGraph()
    filtersOn(fixedBonusConfig().copy(isFiltersEnabled = true))
    loggedIn()
    // The flag clients as the app's start configures them (the LaunchDarkly stand-in answers each flag's default).
    LDClient.init(FeatureFlagProductKey.values().associate { it.value to "mob-${it.value}" }, LDContext.builder("install-1").build())
    val intent = UserAccountActivity.createActivityIntent(
        ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
    )
    val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
    host.showFragment(BonusScreenType.BONUS_PAGER, PromotionsAndBonusesFragment().withArgs(PromotionsAndBonusesArgsData(pageType)), Modality.MODAL)
    var page: P? = null
    idleUntil {
        page = page ?: host.supportFragmentManager.find(pageClass)
        page?.let { until(listItems(it)) } == true
    }
    check(page != null && until(listItems(page!!))) {
        "page $page, items ${listItems(page ?: return@check "no page").map { it.type to it.data?.javaClass?.simpleName }}, " +
            "requests ${server.received.map { it.requestLine }}"
    }
    return page!!
}

private fun filtersOn(config: UserFeatureBonusConfig) = loadKoinModules(module {
    single<UserFeatureBonusConfigProvider> {
        object : UserFeatureBonusConfigProvider {
            override val configFlow = flowOf(config)
            override val bonusConfig = configFlow
            override fun observeV3Bonuses(): Observable<UserFeatureBonusConfig> = Observable.just(config)
            override suspend fun getConfig() = config
            override fun getCountryType() = CountryType.values().first()
        }
    }
})

private fun <P : Fragment> FragmentManager.find(pageClass: Class<P>): P? =
    fragments.firstNotNullOfOrNull { f -> pageClass.takeIf { it.isInstance(f) }?.cast(f) ?: f.childFragmentManager.find(pageClass) }

/** The page's list. */
fun pageList(page: Fragment): RecyclerView? {
    fun View.list(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.list() }
    return page.view?.list()
}

/** The items the page's list shows. */
fun listItems(page: Fragment): List<AdapterItemWrapper> =
    (pageList(page)?.adapter as? BaseListAdapter)?.differ?.currentList.orEmpty()

/** Runs the main looper, its clock on 100 ms a step (the hub waits 3 s), until [done] holds. */
fun idleUntil(done: () -> Boolean) = testutil.idleUntil(Duration.ofMillis(100), done)

