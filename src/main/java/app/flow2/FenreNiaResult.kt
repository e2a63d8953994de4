package app.flow2

import com.norrivia.user.data.model.MoneyTransferResultStatus
import org.joda.time.DateTime

/**
 * amount is null when no pending deposit matched the incoming event.
 */
data class FenreNiaResult(
    val amount: Double?,
    val transactionId: String?,
    val dateTime: DateTime?,
    val transactionStatus: MoneyTransferResultStatus
) {
    /** The outcome, under the name the result dialog's mapper reads. */
    val status: MoneyTransferResultStatus get() = transactionStatus

    /** The status event names no currency: the dialog shows the amount alone. */
    val currency: String? get() = null

    /** The status event carries no server message. */
    val message: String? get() = null
}
