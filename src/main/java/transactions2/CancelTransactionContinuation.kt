package transactions2

import api.ApiException
import app.content.state.ContentWithAppBar
import kotlinx.coroutines.flow.update

/**
 * Creates the background job that cancels the transaction with [transactionId],
 * remembers it as cancelled on success and exposes the error message of an [ApiException].
 */
internal fun UserTransactionsViewModel.cancelTransactionJob(transactionId: String): suspend () -> Unit = {
    state.update { current ->
        if (current is ContentWithAppBar) {
            // Flags the cancel as in progress only while content is shown; in loading states the
            // update leaves the state unchanged.
            ContentWithAppBar(current.appBar, current.data?.copy(cancellingId = transactionId))
        } else {
            current
        }
    }
    val result = cancelUSerTransactionUseCase.invoke(transactionId)
    if (result.isSuccess) {
        // The id is recorded before the state update, so cancelledIds already holds it when
        // the cancel in progress is cleared.
        cancelledIds.add(transactionId)
        updateState { it.copy(cancellingId = null) }
    }
    val error = result.exceptionOrNull()
    if (error is ApiException) {
        // Only ApiException messages reach errorMessage; other failures leave it unchanged.
        errorMessage.update { error.message }
    }
}
