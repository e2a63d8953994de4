/*
 * Opens the deposit limit list inside UserAccountActivity against a loopback user server, with the
 * app's startup initializers running. The first test makes the first limits fetch fail and checks
 * that the list is filled by a later fetch. The second test checks that the list shows one status
 * card for each limit status, in server order. It then taps the pending card's action and checks
 * that a cancel request for that limit is followed by a reload and a dialog. Both tests wait for
 * the remote config to resolve and for the resume sync to pass, then point the user client at the
 * server again before relying on further requests.
 */
package user.limits

import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.payments.ConfigFetchingApiClient
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.feature_account.databinding.ItemLimitListStatusGroupBinding
import com.norrivia.user.navigation.UserScreenType
import core.list.BindingViewHolder
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
    fun aFailedFirstLimitsFetchIsFetchedAgainAndTheListShows() {
        val limits = """[{"id":"l1","type":"DEPOSIT","time":"DAY","amount":50.0,"status":"ACTIVE"}]"""
        val fetches = AtomicInteger()
        // The startup provider must run before the activity is built, so the managers that set
        // config URLs exist.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The first limits request fails with a server error; the ones after it answer.
        val failFirst = { r: LoopbackHttpServer.Received -> if ("getPlayerLimits" in r.requestLine && fetches.getAndIncrement() == 0) 500 else 200 }
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":$limits}""", statusOf = failFirst).use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_LIST, LimitListArgsData(LimitViewModelType.DEPOSIT))),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The container fragment is read right after the looper is idle, so the list fragment
            // must already be shown by then.
            val list = (host.screenNavigator.getContainerFragment() as UserAccountListFragment).binding!!.recyclerView
            // As in the test below: after the process resume's sync, the user client is moved back to this server.
            idleUntil { runCatching { GlobalContext.get().get<ConfigFetchingApiClient>().config }.isSuccess }
            val synced = System.currentTimeMillis() + 500
            idleUntil { System.currentTimeMillis() > synced }
            // A URL spelt differently but equal forces the user client to be built again against
            // this server.
            userServerAt(server.baseUrl + "user/./")
            idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // At least two limits requests show that the failed fetch was made again.
            assertTrue("fetches: ${fetches.get()}", fetches.get() >= 2)
            assertTrue("items: ${list.adapter?.itemCount}", (list.adapter?.itemCount ?: 0) > 0)
        }
    }

    @Test
    fun theLimitsScreenListsTheServersLimitsWithACardPerStatusWhoseActionCancelsThem() {
        val limits = """[{"id":"l1","type":"DEPOSIT","time":"DAY","amount":50.0,"status":"ACTIVE"},""" +
            """{"id":"l2","type":"DEPOSIT","time":"MONTH","amount":900.0,"status":"PENDING"}]"""
        // The account config comes from remote config, whose base URL the app's managers set as the manifest's startup
        // provider starts them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Every request, including the cancel, gets this same body, so the list reload after the
        // cancel returns both limits again.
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
            fun cards(): List<ItemLimitListStatusGroupBinding> {
                // The list is measured and laid out at a fixed 1080 by 5000 on every call, so rows
                // are bound even without a real screen layout.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 5000)
                // Only rows whose holder binds a status-group card are kept; other row types are
                // skipped.
                return (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? BindingViewHolder)?.binding as? ItemLimitListStatusGroupBinding }
            }
            // Two cards, one for ACTIVE and one for PENDING, show that the limits are grouped by
            // status.
            idleUntil { cards().size == 2 }
            assertTrue(server.received.map { it.requestLine }.toString(), server.received.any { "getPlayerLimits" in it.requestLine })
            assertEquals("items: ${list.adapter?.itemCount}", 2, cards().size)
            // The card titles are compared with translation keys, so the cards show these keys as
            // their text.
            assertEquals(listOf("label_responsible_game_limit_status_active", "label_responsible_game_limit_status_pending"), cards().map { it.typeView.text.toString() })

            // The managers sync the user clients to the bundled servers as the process resumes; the user client is
            // moved back here after that (an equal URL spelt otherwise, so that the client is built again).
            idleUntil { runCatching { GlobalContext.get().get<ConfigFetchingApiClient>().config }.isSuccess }
            val synced = System.currentTimeMillis() + 500
            idleUntil { System.currentTimeMillis() > synced }
            userServerAt(server.baseUrl + "user/./")
            // The pending card's action cancels its limits, reloads the list, then shows the deactivate dialog.
            cards().last().actionView.performClick()
            fun lines() = server.received.map { it.requestLine }
            // Each round moves the looper clock on by 100 ms so that delayed work can run. The
            // wait ends only once a dialog shows and some limits request comes after the first
            // cancel request.
            idleUntil(Duration.ofMillis(100)) {
                ShadowDialog.getLatestDialog()?.isShowing == true && lines().dropWhile { "cancelPlayerLimit" !in it }.any { "getPlayerLimits" in it }
            }
            val lines = lines()
            // lines was built from received in the same order, and received only grows, so this
            // index also points into received.
            val cancel = lines.indexOfFirst { it.startsWith("POST /user/api/v1/cancelPlayerLimit") }
            // The cancel body must name l2, the pending limit behind the tapped card.
            assertTrue(lines.toString(), cancel >= 0 && "\"limitId\":\"l2\"" in server.received[cancel].body)
            assertTrue(lines.toString(), lines.drop(cancel).any { "getPlayerLimits" in it })
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
            // The list no longer waits: the card's action shows again.
            assertEquals(View.VISIBLE, cards().last().actionView.visibility)
        }
    }
}
