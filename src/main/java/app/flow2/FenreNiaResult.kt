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
)
