/*
 * Drives the withdrawal form end to end under Robolectric. A loopback HTTP server stands in for
 * the user API, and an Android account holds the stored withdrawal details as JSON user data.
 * UserAccountActivity is opened on the WITHDRAW_FENRETIA screen, and the test waits for the form
 * to fill from those details and enable submit. It then clicks submit and checks the
 * createOnlineWithdrawal request body that the server received. Koin is stopped after each test,
 * so the next test builds a fresh graph.
 */
package fenretia.view

import android.accounts.Account
import android.accounts.AccountManager
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.money.fenretia.model.BrileVioArgsData
import com.norrivia.user.navigation.UserScreenType
import org.json.JSONObject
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
import testutil.idleUntil

/** The Fenretia withdrawal form, prefilled from the withdrawal details stored with the Android account, and submitted. */
@RunWith(RobolectricTestRunner::class)
class FenretiaWithdrawFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedDetailsFillTheFormAndTheSubmitSendsThem() {
        // use closes the server when the block ends, also when an assertion throws.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val accounts = AccountManager.get(context)
            // The account is typed with the app's auth_account_type string, and the details go
            // under keyWithdrawalPscDetails, where the form's prefill reads them from.
            val account = Account("ana", context.getString(app.R.string.auth_account_type))
            shadowOf(accounts).addAccount(account)
            accounts.setUserData(account, "keyWithdrawalPscDetails",
                """{"firstName":"Ana","lastName":"Silva","email":"ana@example.com","dateOfBirth":631152000000}""")
            // These helpers set up the signed-in state the screen needs, and they run before the
            // host activity is built so its setup finds them.
            loggedIn()
            fixedAccountConfig()
            userEventLoggerInGraph()
            // BrileVioArgsData(50.0) carries the amount, which reappears as amount 50.0 in the
            // sent request.
            val screen = ScreenData(UserScreenType.WITHDRAW_FENRETIA, BrileVioArgsData(50.0))
            val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(screen))
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // The navigator puts the form fragment in place asynchronously, so the test idles
            // until it is the container fragment.
            idleUntil { host.screenNavigator.getContainerFragment() is FenretiaWithdrawFragment }
            val binding = (host.screenNavigator.getContainerFragment() as FenretiaWithdrawFragment).binding!!
            // Prefill arrives after the view exists; waiting on both the first name and the
            // enabled button keeps the test from reading a half-filled form.
            idleUntil { !binding.inputFirstName.text.isNullOrEmpty() && binding.btnSubmit.isEnabled }

            assertEquals("Ana", binding.inputFirstName.text.toString())
            assertEquals("ana@example.com", binding.inputEmail.text.toString())
            assertTrue(binding.btnSubmit.isEnabled)

            binding.btnSubmit.performClick()
            idleUntil { server.received.any { "createOnlineWithdrawal" in it.requestLine } }
            val sent = JSONObject(server.received.single { "createOnlineWithdrawal" in it.requestLine }.body)
            // Traced from the stored details: firstName goes to recipient, email to title,
            // lastName to reference, the screen's amount to amount, and withPersonalData is true.
            assertEquals(listOf(true, "Ana", "ana@example.com", "Silva", 50.0),
                listOf(sent.getBoolean("withPersonalData"), sent.getString("recipient"), sent.getString("title"), sent.getString("reference"), sent.getDouble("amount")))
        }
    }
}
