package user.limits

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.featureflags3.emptyUserFeatureAccountConfig
import app.limits.LimitListViewHolderFactory
import app.user.UserServer
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.limitlist.adapter.LimitListAdapter
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.feature_account.databinding.ItemLimitListStatusGroupBinding
import com.norrivia.user.navigation.UserScreenType
import core.list.BindingViewHolder
import java.time.Duration
import limitmodels.LimitListStatusGroupUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class UserAccountListFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLimitsScreenListsTheServersLimitsWithACardPerStatus() {
        val limits = """[{"id":"l1","type":"DEPOSIT","time":"DAY","amount":50.0,"status":"ACTIVE"},""" +
            """{"id":"l2","type":"DEPOSIT","time":"MONTH","amount":900.0,"status":"PENDING"}]"""
        // The account config comes from remote config, whose base URL the app's managers set as the manifest's startup
        // provider starts them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":$limits}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_LIST, LimitListArgsData(LimitViewModelType.DEPOSIT))),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as UserAccountListFragment
            val list = fragment.binding!!.recyclerView
            fun cards() = (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? BindingViewHolder)?.binding as? ItemLimitListStatusGroupBinding }
            idleUntil {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 5000)
                cards().size == 2
            }
            assertTrue(server.received.map { it.requestLine }.toString(), server.received.any { "getPlayerLimits" in it.requestLine })
            assertEquals("items: ${list.adapter?.itemCount}", 2, cards().size)
            assertEquals(listOf("label_responsible_game_limit_status_active", "label_responsible_game_limit_status_pending"), cards().map { it.typeView.text.toString() })
        }
    }

    @Test
    fun statusActionCancelsThatStatusLimitsReloadsTheListThenShowsTheDeactivateDialog() {
        fixedAccountConfig(emptyUserFeatureAccountConfig())
        val limits = """[{"id":"l2","type":"DEPOSIT","time":"MONTH","amount":900.0,"status":"PENDING"}]"""
        UserServer(body = """{"success":true,"code":200,"data":$limits}""").connect().use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = UserAccountListFragment().apply {
                arguments = bundleOf("args_data" to LimitListArgsData(LimitViewModelType.DEPOSIT))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.binding!!.recyclerView
            idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // The card's action, bound through the screen's own adapter in a bare activity.
            val card = (list.adapter as LimitListViewHolderFactory).createItemViewHolder(FrameLayout(activity), LimitListAdapter.ViewType.POKER_LIMITS) as BindingViewHolder
            card.bind(LimitListStatusGroupUiState("Pending", null, null, emptyList(), false, "Cancel", LimitStatusViewModelType.PENDING))
            (card.binding as ItemLimitListStatusGroupBinding).actionView.performClick()
            idleUntil(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog() != null }

            val (cancel, reload) = server.requests.takeLast(2)
            assertTrue(server.requests.toString(), cancel.startsWith("POST /api/v1/cancelPlayerLimit") && cancel.contains("\"limitId\":\"l2\""))
            assertTrue(reload.startsWith("GET /api/v1/getPlayerLimits"))
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // The list no longer waits once the cancel has ended: the card's action sends again.
            (card.binding as ItemLimitListStatusGroupBinding).actionView.performClick()
            idleUntil { server.requests.count { it.startsWith("POST /api/v1/cancelPlayerLimit") } == 2 }
            assertEquals(server.requests.toString(), 2, server.requests.count { it.startsWith("POST /api/v1/cancelPlayerLimit") })
        }
    }
}
