package deposit

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.money.transfer.MoneyTransferView
import com.norrivia.common.view.input.NorriviaTextAmountInputView
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.R
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.money.browser.MoneyTransferBrowserFragment
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.navigation2.NavigationDialogViewModel
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import testutil.idleUntil

/** The deposit screen from the account host: amount typed, eligibility checked, payment page opened, amount kept. */
@RunWith(RobolectricTestRunner::class)
class DepositFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
        // The eligibility dialog an ineligible deposit queues stays in the process-wide queue; the next test's screen
        // would show it over its own.
        NavigationDialogViewModel.dialogQueue.onNext(emptyList())
    }

    /**
     * Opens the deposit screen from the account host as the program does (UserScreenRouter: DEPOSIT), with a user server
     * that answers the eligibility check with [onlineEligible], types [amount] into the online section and submits it.
     * The eligibility answer comes after the screen has shown its section state, as a server slower than the account
     * config does.
     */
    private fun depositOnline(amount: String, onlineEligible: Boolean, check: (UserAccountActivity, LoopbackHttpServer) -> Unit) {
        val sectionShown = CountDownLatch(1)
        val payment = """{"success":true,"code":200,"data":{"paymentUrl":"http://localhost/pay/1"}}"""
        LoopbackHttpServer(200, "application/json", payment) { request ->
            if ("checkDepositEligibility" !in request.requestLine) payment
            else """{"success":true,"code":200,"data":{"onlineDepositEligible":$onlineEligible}}""".also { sectionShown.await(30, TimeUnit.SECONDS) }
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.DEPOSIT)),
            )
            val controller = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup()
            val host = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as DepositFragment
            idleUntil { fragment.pendingState != null }
            sectionShown.countDown()
            var online: MoneyTransferView? = null
            idleUntil { online = fragment.view?.findViewWithTag(MoneyTransferType.DEPOSIT_ONLINE); online != null }

            // Within the config's limits the section's button enables once the amount reaches the state.
            online!!.findViewById<NorriviaTextAmountInputView>(R.id.amountInputView)!!.inputEditText.setText(amount)
            val submit = online!!.findViewById<View>(R.id.moneyTransferSubmitButton)!!
            idleUntil { submit.isEnabled }
            submit.performClick()
            check(host, server)
            // The account screen closes, so its deposit screen hears no payment result of a later test.
            runCatching { controller.pause().stop().destroy() }
        }
    }

    @Test
    fun aTypedOnlineDepositOpensItsPaymentPageAndIsRemembered() = depositOnline("50", onlineEligible = true) { host, server ->
        idleUntil { host.screenNavigator.getContainerFragment() is MoneyTransferBrowserFragment }

        val sent = server.received.single { "createOnlineDeposit" in it.requestLine }
        assertEquals(50.0, org.json.JSONObject(sent.body).getDouble("amount"), 0.0)
        val page = host.screenNavigator.getContainerFragment() as MoneyTransferBrowserFragment
        @Suppress("DEPRECATION")
        assertEquals("http://localhost/pay/1", (page.requireArguments().getParcelable<MoneyTransferBrowserArgsData>("args_data"))!!.url)
        val prefs = host.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        assertEquals("50.0", prefs.all.entries.single { it.key.endsWith(":last_deposit_online_amount") }.value)

        // The page loads; its redirect to the config's success return URL is taken by the screen, not loaded.
        val webView = page.webView!!
        assertEquals("http://localhost/pay/1", shadowOf(webView).lastLoadedUrl)
        val success = Uri.parse("http://localhost/transaction?transactionStatus=success&order_number=9")
        val redirect = object : WebResourceRequest {
            override fun getUrl() = success
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        idleUntil { page.viewModel.config != null }
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(webView, redirect))

        // The page closes and the deposit screen, shown again, opens the deposit's success dialog.
        val shown = { host.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
        val resultDialog = { shown().firstOrNull { it.javaClass.simpleName == "MoneyTransferResultDialogFragment" } }
        idleUntil { resultDialog() != null }
        assertTrue(host.screenNavigator.getContainerFragment() is DepositFragment)
        @Suppress("DEPRECATION")
        assertEquals(
            MoneyTransferResultDialogArgsData(MoneyTransferType.DEPOSIT_ONLINE, 50.0, status = MoneyTransferResultStatus.SUCCESS),
            resultDialog()!!.requireArguments().getParcelable<MoneyTransferResultDialogArgsData>("args_data"),
        )
    }

    @Test
    fun anIneligiblePlayerGetsTheEligibilityDialogAndNoPaymentPage() = depositOnline("50", onlineEligible = false) { host, server ->
        val dialog = UserDialogScreenType.MONEY_TRANSFER_ELIGIBILITY_DIALOG to
            MoneyTransferEligibilityDialogArgsData(MoneyTransferType.DEPOSIT_ONLINE, isDepositOnlineAllowed = false)
        idleUntil { dialog in NavigationDialogViewModel.dialogQueue.value!! }

        assertTrue(NavigationDialogViewModel.dialogQueue.value.toString(), dialog in NavigationDialogViewModel.dialogQueue.value!!)
        assertTrue(server.received.none { "createOnlineDeposit" in it.requestLine })
        assertTrue(host.screenNavigator.getContainerFragment() is DepositFragment)
    }

    @Test
    fun aSecondAmountBelowTheMinimumShowsItsError() = depositOnline("50", onlineEligible = false) { host, _ ->
        val online = host.screenNavigator.getContainerFragment()!!.requireView().findViewWithTag<View>(MoneyTransferType.DEPOSIT_ONLINE)
        val input = online.findViewById<NorriviaTextAmountInputView>(R.id.amountInputView)!!
        input.inputEditText.requestFocus()
        input.inputEditText.setText("5")
        idleUntil { input.inputErrorTextView.text.isNotEmpty() }
        assertTrue(input.inputErrorTextView.text.isNotEmpty())
        assertTrue(!online.findViewById<View>(R.id.moneyTransferSubmitButton)!!.isEnabled)
    }

    @Test
    fun withPixEnabledThePixSectionShowsAndChecksItsAmount() = depositOnline("50", onlineEligible = false) { host, _ ->
        // The Pix section is bound: its amount (0 at first) is below the Pix minimum.
        val pix = host.screenNavigator.getContainerFragment()!!.requireView().findViewWithTag<View>(MoneyTransferType.DEPOSIT_PIX)
        val pixInput = pix.findViewById<NorriviaTextAmountInputView>(R.id.number_text_input_view_pix)!!
        idleUntil { pixInput.inputErrorTextView.text.isNotEmpty() }
        assertTrue(pixInput.inputErrorTextView.text.isNotEmpty())
    }
}
