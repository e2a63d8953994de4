package app.flow2

import com.norrivia.user.data.model.MoneyTransferResultStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx3.asFlow

/**
 * Holds only the repository, where the pending deposits live.
 */
class FenreNiaPollingUseCase(val repository: FenreNiaRepository) {

    /**
     * The successful results of this transaction: the user's SSE events of pending deposits
     * (TransformingFlow kind 0) turned into results (kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    fun asFlow(transactionId: String): Flow<FenreNiaResult> {
        val events = repository.userSseManager.subject.asFlow()
        val results = TransformingFlow(TransformingFlow(events, repository, 0), repository, 1) as Flow<FenreNiaResult>
        return results.filter {
            it.transactionId == transactionId && it.transactionStatus == MoneyTransferResultStatus.SUCCESS
        }
    }
}
