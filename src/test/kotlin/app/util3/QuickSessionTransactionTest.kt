/*
 * Checks how quick-session redirection data maps to a transaction model. With status DECLINED the
 * model is rejected but not canceled, and it keeps the first id, currency, amount, instant and the
 * last true flag as pending cashout. A null currency gives null instead of a model.
 */
package app.util3

import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import transactionapi.QuickSessionRedirectionUrlData
import transactionmodel.UserTransactionModel

class QuickSessionTransactionTest {

    private val created = Instant.fromEpochSeconds(1_700_000_000)

    @Test
    fun redirectionDataBecomesTheTransactionOrNothing() {
        val data = QuickSessionRedirectionUrlData("sw-1", "t-1", "EUR", 25.0, created, ApiUserTransactionStatus.DECLINED, true)
        assertEquals(UserTransactionModel("sw-1", "EUR", 25.0, created, isRejected = true, isCanceled = false, isPendingCashout = true),
            data.toTransactionModel())
        assertNull(data.copy(currency = null).toTransactionModel())
    }
}
