package app.payments

import app.user.api.UserApi
import user.notice.SeonData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.rest.model.requests.OnlineWithdrawalBodyRequest
import io.reactivex.rxjava3.functions.Function

/**
 * Sends a withdrawal of the fixed bank-transfer type with the beneficiary's SEON device session
 * token. Recipient goes in as the account number and title as the IBAN.
 */
class BankTransferWithdrawal(val provider: UserApiService, val amount: Double, val recipient: String, val title: String, val beneficiary: SeonData) : Function<UserApi, Any> {
    override fun apply(api: UserApi): Any =
        api.createBankWithdrawal(
            "api/v1", OnlineWithdrawalBodyRequest(
                type = WithdrawalType.BANK_TRANSFER.apiValue,
                amount = amount,
                accountNumber = recipient,
                iban = title,
                session = beneficiary.session,
                sessId = beneficiary.sessionId
            )
        )
}
