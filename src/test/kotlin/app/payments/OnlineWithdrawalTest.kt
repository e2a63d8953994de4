package app.payments

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.di.modules2.WithdrawPresenter
import app.di.modules2.WithdrawalFragment
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer

/** The online withdrawal's request, sent from the withdraw screen as WithdrawPresenterTest sends it. */
@RunWith(RobolectricTestRunner::class)
class OnlineWithdrawalTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anOnlineWithdrawalSendsTheDeviceSessionInItsSessionFields() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""") { request ->
            if ("checkWithdrawalEligibility" in request.requestLine) """{"success":true,"data":{"onlineWithdrawalEligible":true}}"""
            else """{"success":true,"data":{}}"""
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(screenType = UserScreenType.WITHDRAW)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as WithdrawalFragment

            (fragment.getPresenter() as WithdrawPresenter).requestWithdrawal(WithdrawalRequestData(WithdrawalType.ONLINE, 50.0))
            val deadline = System.currentTimeMillis() + 30_000
            while (server.received.none { "createOnlineWithdrawal" in it.requestLine } && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            val body = org.json.JSONObject(server.received.single { "createOnlineWithdrawal" in it.requestLine }.body)
            val keys = body.keys().asSequence().toSet()
            assertTrue(body.toString(), "userId" !in keys && "sessionToken" !in keys && "session" in keys)
        }
    }
}
