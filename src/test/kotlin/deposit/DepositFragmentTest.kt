package deposit

import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.user.feature.money.deposit.model.DepositArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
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

/** The deposit screen's online deposit: the request goes to the payments server and the amount is remembered. */
@RunWith(RobolectricTestRunner::class)
class DepositFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
        timber.log.Timber.uprootAll()
    }

    @Test
    fun anOnlineDepositIsRequestedAndItsAmountRemembered() {
        val answer = """{"success":true,"code":200,"data":{"paymentUrl":"https://pay.example/p/1"}}"""
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        LoopbackHttpServer(200, "application/json", answer).use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig()
            userEventLoggerInGraph()
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(app.R.style.AppTheme)
            val activity = controller.setup().get()
            val fragment = DepositFragment().apply { arguments = bundleOf("args_data" to DepositArgsData(null)) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            fragment.presenter.deposit(50.0, false, MoneyTransferType.DEPOSIT_ONLINE)
            val prefs = activity.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
            fun saved() = prefs.all.entries.firstOrNull { it.key.endsWith(":last_deposit_online_amount") }?.value
            val deadline = System.currentTimeMillis() + 30_000
            while (saved() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                runCatching { shadowOf(Looper.getMainLooper()).idle() }
            }

            val request = server.received.singleOrNull { "createOnlineDeposit" in it.requestLine }
                ?: error("not sent: " + server.received.map { it.requestLine } + " " + fragment.presenter.stateSubject.currentState())
            assertTrue(request.requestLine + request.body, "50" in request.body)
            assertEquals("50.0", saved())
        }
    }
}
