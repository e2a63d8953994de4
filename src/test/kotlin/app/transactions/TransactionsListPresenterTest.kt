/*
 * Checks TransactionsListPresenter paging against a fake user manager that records each requested
 * offset. The fake returns 20 transactions for offset 1 and 3 for any other offset. Requesting
 * page 0 and then page 1 must ask for offsets 1 and 21 and append the second page to the first.
 * Because the second page is shorter than 20, the list must then be marked fully loaded.
 */
package app.transactions

import app.consent.FakeUserManager
import app.featureflags3.ConfigProvider
import app.transactions2.TransactionsListMapper
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import io.reactivex.rxjava3.core.Single
import localization3.KeyEchoTextFormatter
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TransactionsListPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Makes size transactions numbered from the given start, so page(20, 0) gives t0 to t19 and
     * page(3, 20) gives t20 to t22.
     */
    private fun page(size: Int, from: Int) = List(size) {
        UserTransaction(
            id = "id${from + it}", externalId = "t${from + it}", title = "Deposit", description = "Online",
            date = DateTime(2026, 1, 1, 10, 0), amount = 5.0, hasReason = false, status = null,
        )
    }

    @Test
    fun pagesOfTwentyAreRequestedByOffsetAndAppendedUntilAShortPage() {
        val offsets = mutableListOf<Int>()
        val users = object : FakeUserManager() {
            override fun supplyTransactions(offset: Int): Single<List<UserTransaction>> {
                offsets += offset
                // Offset 1 is the first full page, and any other offset gets the short page that
                // should end paging.
                return Single.just(if (offset == 1) page(20, 0) else page(3, 20))
            }
        }
        val presenter = TransactionsListPresenter(
            users, GlobalContext.get().get<ConfigProvider>(), TransactionsListMapper(KeyEchoTextFormatter()),
            UserTransactionsArgsData(UserTransactionsScreenType.TRANSACTIONS_STANDARD, false),
        )

        presenter.requestPage(0)
        // Waits for the first page before asking for the next, so the second request follows a
        // loaded first page. The timeout fails the test instead of hanging.
        presenter.subject.filter { it.size == 20 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        presenter.requestPage(1)
        val items = presenter.subject.filter { it.size == 23 }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // Page 0 was requested at offset 1 and page 1 at offset 21, one full page of 20 later.
        assertEquals(listOf(1, 21), offsets)
        // The short page was appended after the first one, so the last item is t22.
        assertEquals("t22", (items.last() as UserTransaction).externalId)
        assertEquals(1, presenter.currentPage)
        assertTrue(presenter.state.currentState().isFullyLoaded)
    }
}
