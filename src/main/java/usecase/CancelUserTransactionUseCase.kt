package usecase

import app.payments.UserApiService
import kotlinx.coroutines.rx3.await

/**
 * Cancels the pending withdrawal with the given transaction id on the user server.
 */
class CancelUserTransactionUseCase(
    private val userApiService: UserApiService,
) {

    suspend operator fun invoke(transactionId: String): Result<Unit> = runCatching {
        userApiService.cancelWithdrawal(transactionId).await()
    }
}
