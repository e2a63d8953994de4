package transactions2

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.content.state.ContentWithAppBar
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import com.norrivia.user.feature.money.transactions.v2.list.model.UserTransactionStatus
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
import transactions.uistate.UserTransactionsListUiState

@RunWith(RobolectricTestRunner::class)
class UserTransactionsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstPageOfTheTypesTransactionsIsShownWithCancellableAndDeclinedRows() {
        val page = """{"data":[""" +
            """{"transactionId":"W-1","transactionName":"Withdrawal","diff":-20.0,"dateTime":"2026-03-01T23:30:00Z","cancelTransaction":true},""" +
            """{"transactionId":"D-2","transactionName":"Deposit","diff":15.0,"dateTime":"2026-03-01T10:00:00Z","status":"DECLINED"}]}"""
        LoopbackHttpServer(200, "application/json", page).use { server ->
            userServerAt(server.baseUrl + "user/")
            loggedIn()
            fixedAccountConfig()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val screen = UserTransactionsScreen().apply {
                arguments = bundleOf("args_data" to UserTransactionsArgsData(UserTransactionsScreenType.TRANSACTIONS_STANDARD, true))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            val deadline = System.currentTimeMillis() + 30_000
            while (screen.viewModel.state.value !is ContentWithAppBar && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals("GET /user/api/v1/getPlayerTransactions?start=0&limit=20&clientSourceType=android_g HTTP/1.1", server.received.single().requestLine)
            val list = (screen.viewModel.state.value as ContentWithAppBar<*>).data as UserTransactionsListUiState
            assertTrue(list.endOfList)
            assertEquals(listOf("W-1", "D-2"), list.transactions.map { it.id })
            assertEquals(listOf(true, false), list.transactions.map { it.canCancel })
            assertEquals(UserTransactionStatus.ERROR, list.transactions[1].status)
            assertEquals(screen.viewModel.title.value, activity.title.toString())
        }
    }
}
