/*
 * Checks and maps the user's SSE events against the repository's pending-item set. Filtering keeps
 * only events whose payment id is pending. Mapping removes the matching pending item and emits a
 * FenreNiaResult that carries its amount.
 */
package app.flow2

import app.user.sse.UserSseEvent
import com.norrivia.user.data.model.MoneyTransferResultStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode 0 filters raw events; any other mode turns each event into a FenreNiaResult.
 */
class FenreNiaStatusCollector(
    val delegate: FlowCollector<Any?>,
    val repository: FenreNiaRepository,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 only passes on events of pending deposits; other modes map them to results.
        if (mode == 0) {
            val event = value as UserSseEvent
            // An event with no payment result, or no id, is dropped silently.
            val id = event.data.paymentResult?.id ?: return
            if (repository.pendingItems.any { it.id == id }) {
                delegate.emit(value)
            }
            return
        }
        val response = value as UserSseEvent
        delay(500)
        val pendingItem = repository.pendingItems.find {
            it.id == response.data.paymentResult?.id
        }
        pendingItem?.let {
            // Because the item is removed, a repeated event for the same id gets a null amount.
            repository.pendingItems.remove(it)
        }
        delegate.emit(
            FenreNiaResult(
                amount = pendingItem?.amount,
                transactionId = response.data.paymentResult?.transactionId,
                dateTime = response.dateTime,
                transactionStatus = if (response.data.paymentResult?.status == "approved") {
                    MoneyTransferResultStatus.SUCCESS
                } else {
                    MoneyTransferResultStatus.FAILURE
                }
            )
        )
    }
}
