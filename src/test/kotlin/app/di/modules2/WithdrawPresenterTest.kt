/*
 * Drives an online withdrawal end to end through the account host, against a loopback HTTP server
 * whose answer is picked by the request path. The withdraw screen opens as the host's first
 * screen, and its presenter is asked for a 50.0 online withdrawal. The test then checks the
 * request line and JSON body the server received, and that the returned payment URL opens in a
 * browser page. Finally it feeds that page's web client a success redirect, and expects the page
 * to close and the withdrawal's result dialog to show over the withdraw screen with matching
 * arguments.
 */
package app.di.modules2

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.browser.MoneyTransferBrowserFragment
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import org.junit.Assert.assertTrue
import testutil.idleUntil
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class WithdrawPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anEligiblePlayersOnlineWithdrawalIsSentAndEndsOnItsPaymentPagesSuccess() {
        // The eligibility check answers eligible, the creation answers with a payment URL, and
        // every other request gets an empty success. The constructor's body is the same empty
        // success.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""") { request ->
            if ("checkWithdrawalEligibility" in request.requestLine) """{"success":true,"data":{"onlineWithdrawalEligible":true}}"""
            else if ("createOnlineWithdrawal" in request.requestLine) """{"success":true,"data":{"paymentUrl":"http://localhost/pay/w1"}}"""
            else """{"success":true,"data":{}}"""
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            // These helpers run, like the server URL, before the activity is built, because the
            // withdraw screen is created during its setup.
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            // The account host opens the withdraw screen as the program does (UserScreenRouter: WITHDRAW).
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(screenType = UserScreenType.WITHDRAW)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // Lets the navigator's pending fragment work commit, so the container holds the
            // withdraw screen before the cast below.
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as WithdrawalFragment
            val presenter = fragment.getPresenter() as WithdrawPresenter

            // WithdrawalType.ONLINE and the amount 50.0 reappear below as the body's "type" and
            // "amount".
            presenter.requestWithdrawal(WithdrawalRequestData(WithdrawalType.ONLINE, 50.0))
            // Polls for up to 30 seconds, sleeping 20 ms and idling the main looper each round so
            // main-thread steps of the request can run. If nothing arrives in that time, single()
            // below throws.
            val deadline = System.currentTimeMillis() + 30_000
            while (server.received.none { "createOnlineWithdrawal" in it.requestLine } && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // single() also throws if the creation was sent more than once.
            val sent = server.received.single { "createOnlineWithdrawal" in it.requestLine }
            // The path joins the server's "user/" base with the client's "api/v1/" route.
            assertEquals("POST /user/api/v1/createOnlineWithdrawal HTTP/1.1", sent.requestLine)
            val body = org.json.JSONObject(sent.body)
            // A delta of 0.0 makes this an exact comparison.
            assertEquals(50.0, body.getDouble("amount"), 0.0)
            assertEquals("ONLINE", body.getString("type"))
            // The device's fraud-check session goes in the session fields, not as the user's id and token.
            assertTrue(body.toString(), body.has("session") && !body.has("userId") && !body.has("sessionToken"))

            // The answer names the withdrawal's payment page, which opens; its success return URL closes it and the
            // withdraw screen opens the withdrawal's success dialog.
            idleUntil { host.screenNavigator.getContainerFragment() is MoneyTransferBrowserFragment }
            val page = host.screenNavigator.getContainerFragment() as MoneyTransferBrowserFragment
            val webView = page.webView!!
            // The shadow's last loaded URL is the paymentUrl from the stubbed creation answer.
            assertEquals("http://localhost/pay/w1", shadowOf(webView).lastLoadedUrl)
            // A main-frame redirect to the success return URL, with transactionStatus=success and
            // order number w1.
            val redirect = object : WebResourceRequest {
                override fun getUrl() = Uri.parse("http://localhost/transaction?transactionStatus=success&order_number=w1")
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // The web client is asked only after the page's view model has its config.
            idleUntil { page.viewModel.config != null }
            // Under WebViewClient's contract, true means the client handled the URL itself instead
            // of letting the WebView load it.
            assertTrue(page.webViewClient.shouldOverrideUrlLoading(webView, redirect))
            // Looks one level deep: the host's fragments and each one's direct children. The
            // dialog is then matched by its simple class name.
            val shown = { host.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
            val resultDialog = { shown().firstOrNull { it.javaClass.simpleName == "MoneyTransferResultDialogFragment" } }
            idleUntil { resultDialog() != null }
            // After the redirect the browser page is gone and the withdraw screen is the container
            // again.
            assertTrue(host.screenNavigator.getContainerFragment() is WithdrawalFragment)
            // getParcelable(String) is deprecated on newer Android levels, so the warning is
            // suppressed here.
            @Suppress("DEPRECATION")
            assertEquals(
                MoneyTransferResultDialogArgsData(MoneyTransferType.WITHDRAW_ONLINE, 50.0, status = MoneyTransferResultStatus.SUCCESS),
                resultDialog()!!.requireArguments().getParcelable<MoneyTransferResultDialogArgsData>("args_data"),
            )
        }
    }
}
