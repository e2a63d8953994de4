/*
 * Feeds TransactionsListMapper some transactions and a list state, and checks the adapter items it
 * produces, with keys echoed by the formatter. Three transactions given out of date order come
 * back newest first. Their status text, reason, colour, border and amount depend on status, on the
 * cancelled-id set and on zero amounts. With more pages left, a show-more row follows the rows. An
 * empty, fully loaded list gives no items and the no-transactions empty state.
 */
package app.transactions2

import app.featureflags3.emptyUserFeatureAccountConfig
import app.transactions.ui.TransactionsCombinedData
import app.transactions2.model.ShowMoreItem
import app.transactions2.model.TransactionItem
import app.user.session.EmptyUserSession
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.data.model.UserTransactionStatus
import com.norrivia.user.feature.money.transactions.list.adapter.TransactionsListAdapter
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionsListMapperTest {

    private val formatter = KeyEchoTextFormatter()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The day sets the date within one month, so the row order follows the day. Every row has
     * hasReason true, so only status decides whether a reason is shown.
     */
    private fun transaction(externalId: String, day: Int, amount: Double, status: UserTransactionStatus?) =
        UserTransaction(
            id = "id$day", externalId = externalId, title = "Withdraw", description = "Online",
            date = DateTime(2026, 1, day, 10, 0), amount = amount, hasReason = true, status = status,
        )

    /**
     * Wraps the rows with an empty session, an account config built with text EUR, and the
     * standard screen type that the cancelled-id rule depends on.
     */
    private fun input(transactions: List<UserTransaction>, state: TransactionsListState) = TransactionsCombinedData(
        EmptyUserSession(), emptyUserFeatureAccountConfig(text = "EUR"), UserTransactionsScreenType.TRANSACTIONS_STANDARD, transactions, state,
    )

    @Test
    fun standardListIsNewestFirstWithCancelledAndZeroRowsAndShowMore() {
        val mapper = TransactionsListMapper(formatter)
        val transactions = listOf(
            transaction("old", 1, 0.0, null),
            transaction("new", 3, 10.0, UserTransactionStatus.PENDING),
            transaction("mid", 2, 5.0, UserTransactionStatus.CANCELLED),
        )

        // The state's id set holds old, which marks it cancelled on this screen. The second flag
        // is false here but true in the fully loaded empty test, so more pages remain.
        val items = mapper.toListUiState(input(transactions, TransactionsListState(false, false, setOf("old")))).items
            .map { it as AdapterItemWrapper }

        // There are six items: three rows at positions 1 to 3, the show-more row at 4, and two
        // more items at 0 and 5 that the test does not inspect.
        assertEquals(6, items.size)
        val rows = items.subList(1, 4).map { it.data as TransactionItem }
        // The input order was old, new, mid (days 1, 3, 2), and the output sorts by date with the
        // newest first.
        assertEquals(listOf("new", "mid", "old"), rows.map { it.externalId })
        // A pending row on the standard screen: title and description, reason shown, non-zero colour.
        assertEquals("Withdraw - Online", rows[0].statusText)
        assertTrue(rows[0].hasPendingDot)
        assertEquals("label_transaction_reason", rows[0].reason)
        assertEquals(2130970935, rows[0].color)
        // Amounts are shown with two decimals, so 10.0 becomes 10.00.
        assertEquals("10.00", rows[0].amount)
        // Cancelled by status: cancel text, no reason, cancelled colour; every second row hides its border.
        assertEquals("label_transaction_withdraw_canceled", rows[1].statusText)
        assertNull(rows[1].reason)
        assertEquals(2130969141, rows[1].color)
        assertTrue(rows[1].isBorderHidden)
        // Cancelled by id on this screen, with a zero amount: the zero colour wins.
        assertEquals("label_transaction_withdraw_canceled", rows[2].statusText)
        assertEquals(2130970943, rows[2].color)
        // More pages remain, so no bottom border and a show-more row follows.
        assertTrue(rows.none { it.showBottomBorder })
        assertEquals(TransactionsListAdapter.ViewType.TRANSACTIONS_SHOW_MORE, items[4].type)
        assertEquals(ShowMoreItem(""), items[4].data)
    }

    @Test
    fun emptyFullyLoadedListGivesTheNoTransactionsEmptyState() {
        val mapper = TransactionsListMapper(formatter)

        // The second flag is true here, so with no rows the list counts as fully loaded.
        val state = mapper.toListUiState(input(emptyList(), TransactionsListState(false, true, emptySet())))

        assertTrue(state.items.isEmpty())
        // With no rows and nothing left to load, no items are made and the empty screen state
        // carries the no-transactions title key.
        assertEquals("empty_screen_no_transactions", state.emptyScreenUiState?.title)
    }
}
