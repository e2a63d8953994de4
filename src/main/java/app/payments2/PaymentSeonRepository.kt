/*
 * Sends deposit and withdrawal requests to the transaction API, each carrying a device session
 * fetched from seonManager first. Both methods await the session, build an
 * ApiTransaksDepositBodyRequest, call createOnlineTransaction and copy the reply into a
 * TransaksTransaction. Any exception along the way, including a failed cast of the session, comes
 * back as a failed Result.
 */
package app.payments2

import app.consent.SeonFraudService
import app.transaction.TransaksTransaction
import app.dalsalio.ApiTransaksDepositBodyRequest
import history.GameHistoryService
import kotlinx.coroutines.rx3.await
import payment.AppVersionProvider
import user.notice.SeonData

class PaymentSeonRepository(
    private val restApiManager: GameHistoryService,
    private val seonManager: SeonFraudService
) : AppVersionProvider {

    override suspend fun checkDeposit(amount: Double, code: String): Result<TransaksTransaction> {
        return runCatching {
            val seonData = seonManager.fetchDeviceSession().await() as SeonData
            val body = ApiTransaksDepositBodyRequest(amount = amount, code = code, session = seonData.session, sessionId = seonData.sessionId)
            val request = restApiManager.createOnlineTransaction(body)
            // Missing customer, payment or response text becomes an empty string; the amount is
            // passed through as returned.
            TransaksTransaction(
                amount = request.amount,
                customer = request.customer ?: "",
                payment = request.payment ?: "",
                response = request.response ?: ""
            )
        }
    }
    
    override suspend fun checkWithdraw(amount: Double, account: String): Result<TransaksTransaction> {
        return runCatching {
            val seonData = seonManager.fetchDeviceSession().await() as SeonData
            // Withdrawals reuse the deposit body type, marked by action "withdraw" and carrying
            // the account instead of a code.
            val body = ApiTransaksDepositBodyRequest(amount = amount, account = account, action = "withdraw", session = seonData.session, sessionId = seonData.sessionId)
            val request = restApiManager.createOnlineTransaction(body)
            TransaksTransaction(
                amount = request.amount,
                customer = request.customer ?: "",
                payment = request.payment ?: "",
                response = request.response ?: ""
            )
        }
    }
}
