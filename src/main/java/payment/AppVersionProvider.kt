package payment

import app.transaction.TransaksTransaction

/**
 * The Transaks voucher payment repository: a deposit with a voucher code, or a withdrawal to an
 * account; a failure comes back as a failed Result.
 */
interface AppVersionProvider {

    suspend fun checkDeposit(amount: Double, code: String): Result<TransaksTransaction>

    suspend fun checkWithdraw(amount: Double, account: String): Result<TransaksTransaction>
}
