package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/**
 * Holds only the repository, whose pending set tracks open deposits.
 */
class FenreNiaCancelUseCase(val repository: FenreNiaRepository) {

    /** The result of each pending deposit the user's SSE stream reports (TransformingFlow kinds 0 and 1). */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<FenreNiaResult> =
        TransformingFlow(TransformingFlow(repository.userSseManager.subject.asFlow(), repository, 0), repository, 1) as Flow<FenreNiaResult>
}
