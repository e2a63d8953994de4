package app.transactions

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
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
class TransactionsListFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun historyIsLoadedFromTheFirstPageWhenTheScreenStarts() {
        val page = """{"success":true,"data":[{"id":"1","externalId":"T-1","title":"Deposit","description":"Online",""" +
            """"date":"2026-03-01T10:00:00Z","amount":25.0}]}"""
        LoopbackHttpServer(200, "application/json", page).use { server ->
            userServerAt(server.baseUrl + "user/")
            loggedIn()
            fixedAccountConfig()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = TransactionsListFragment().apply {
                arguments = bundleOf("args_data" to UserTransactionsArgsData(UserTransactionsScreenType.TRANSACTIONS_STANDARD, false))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.presenter
            val deadline = System.currentTimeMillis() + 30_000
            while (presenter.subject.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals("GET /user/api/v1/getPlayerTransactions?start=1&limit=20&clientSourceType=android_g HTTP/1.1", server.received.map { it.requestLine }.single { "Promotions" !in it })
            assertEquals(listOf("T-1"), presenter.subject.value!!.map { (it as UserTransaction).externalId })
        }
    }
}
