package bonus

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
import app.featureflags3.fixedBonusConfig
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.core.navigation.ScreenData
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import app.navigation.showFragment
import app.promotions.ui.PromotionsAndBonusesFragment
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.UserScreenType
import core.list.AdapterItemWrapper
import fragmentargs.withArgs
import core.list.BaseListAdapter
import org.robolectric.Robolectric
import testhosts.LoopbackHttpServer
import java.time.Duration

/**
 * A loopback user server that answers the player-bonuses call with [bonusesJson] (the `playerBonuses` list) and any
 * other call with an empty success.
 */
fun bonusServer(bonusesJson: String) = LoopbackHttpServer(200, "application/json", "", answer = { request ->
    // The v3 bonus list (the promo rewards' source) answers a list, empty here.
    if ("v3/getPlayerBonuses" in request.requestLine) """{"success":true,"code":200,"data":[]}"""
    else if ("getPlayerBonuses" in request.requestLine) """{"success":true,"code":200,"data":{"playerBonuses":$bonusesJson}}"""
    else """{"success":true,"code":200,"data":{}}"""
})

/**
 * The promotions and bonuses hub opened on [pageType] on the account screen as its bonus navigator shows it, for a
 * signed-in user on [server]; returns the hub's page of type [P] once it shows list items.
 */
fun <P : Fragment> hubPage(server: LoopbackHttpServer, pageType: PromotionsAndBonusesPageType, pageClass: Class<P>): P {
    userServerAt(server.baseUrl + "user/")
    userEventLoggerInGraph()
    fixedBonusConfig()
    loggedIn()
    // The flag clients as the app's start configures them (the LaunchDarkly stand-in answers each flag's default).
    LDClient.init(FeatureFlagProductKey.values().associate { it.value to "mob-${it.value}" }, LDContext.builder("install-1").build())
    val intent = UserAccountActivity.createActivityIntent(
        ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
    )
    val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
    // The hub as BonusNavigator builds and shows it for BONUS_PAGER once the account config has the hub on (the app's
    // config has it off: its flag answers its default and the bundled country config has no KYC).
    host.showFragment(BonusScreenType.BONUS_PAGER, PromotionsAndBonusesFragment().withArgs(PromotionsAndBonusesArgsData(pageType)), Modality.MODAL)
    var page: P? = null
    idleUntil {
        page = page ?: host.supportFragmentManager.find(pageClass)
        page?.let { listItems(it) }.orEmpty().isNotEmpty()
    }
    return page!!
}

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

/** Clicks the row of the page's list that shows the item [itemId] (or the view [pick] finds in it), once the list has scrolled it into view. */
fun clickRow(page: Fragment, itemId: String, pick: (View) -> View = { it }) {
    val list = pageList(page)!!
    val row = { list.children.firstOrNull { it.contentDescription == itemId } }
    list.scrollToPosition(listItems(page).indexOfFirst { it.id.toString() == itemId })
    idleUntil { row() != null }
    pick(row()!!).performClick()
}

/** Runs the main looper, its clock on 100 ms a step (the hub's bonus refresh waits 3 s), until [done] holds. */
fun idleUntil(done: () -> Boolean) = testutil.idleUntil(Duration.ofMillis(100), done)
