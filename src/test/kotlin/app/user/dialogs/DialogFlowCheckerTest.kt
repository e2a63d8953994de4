/*
 * Checks that the PIX result mapper turns a failed 25.0 result into result-dialog args for a PIX
 * deposit. The args must hold the same amount and status, with every other field at its default.
 */
package app.user.dialogs

import app.flow2.FenreNiaResult
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogFlowCheckerTest {

    @Test
    fun pixDepositResultOpensTheResultDialogWithItsAmountAndStatus() {
        val result = FenreNiaResult(25.0, "tx-1", null, MoneyTransferResultStatus.FAILURE)

        // The transaction id "tx-1" does not appear in the expected args, so an equal result shows
        // the mapper leaves that field at its default.
        val args = DialogFlowChecker.PIX_RESULT_MAPPER.apply(result)

        assertEquals(
            MoneyTransferResultDialogArgsData(MoneyTransferType.DEPOSIT_PIX, 25.0, status = MoneyTransferResultStatus.FAILURE),
            args,
        )
    }
}
