/*
 * Starts UserAccountActivity on the standard transactions screen against a local HTTP server that
 * returns a status of 200 and one JSON page with a single transaction. After setup it finds the
 * TransactionsListFragment through the screen navigator and waits for its presenter's subject to
 * hold data. It then checks the request line sent for the first page and the texts bound into the
 * first list row.
 */
package app.transactions

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.R
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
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
            val screen = ScreenData(UserTransactionsScreenType.TRANSACTIONS_STANDARD, UserTransactionsArgsData(UserTransactionsScreenType.TRANSACTIONS_STANDARD, false))
            val intent = UserAccountActivity.createActivityIntent(ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(screen))
            // setup() drives the activity through its lifecycle. Idling the main looper then runs
            // pending fragment transactions and posted work, so the container fragment exists.
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as TransactionsListFragment
            val presenter = fragment.presenter
            // The load completes asynchronously. The loop therefore waits up to 30 seconds,
            // sleeping 20 ms and idling the main looper on each turn so that results posted to it
            // are delivered.
            val deadline = System.currentTimeMillis() + 30_000
            while (presenter.subject.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // Exactly one recorded request must be the transactions call, because single throws on
            // none or several. It must ask for start=1 with limit 20, which is the first page.
            assertEquals("GET /user/api/v1/getPlayerTransactions?start=1&limit=20&clientSourceType=android_g HTTP/1.1", server.received.map { it.requestLine }.single { "getPlayerTransactions" in it })
            assertEquals(listOf("T-1"), presenter.subject.value!!.map { (it as UserTransaction).externalId })
            // The row is bound: its title and its "title - description" status.
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // Rows are bound only after the adapter gets the data, so this waits until the title
            // view exists before reading it.
            testutil.idleUntil { list.findViewById<TextView>(R.id.transactionItemTitleView) != null }
            assertEquals("Deposit", list.findViewById<TextView>(R.id.transactionItemTitleView)!!.text.toString())
            assertEquals("Deposit - Online", list.findViewById<TextView>(R.id.transactionItemSubtitleView)!!.text.toString())
        }
    }
}
