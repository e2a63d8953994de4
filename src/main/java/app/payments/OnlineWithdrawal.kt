/*
 * Builds an online withdrawal request for a caller-chosen withdrawal type, with optional account
 * details and the device session, and submits it through UserApi as a Single.
 */
package app.payments

import app.featureflags3.UserDataConfig
import app.user.api.UserApi
import user.notice.SeonData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.rest.model.requests.OnlineMoneyTransferParameters
import com.norrivia.user.data.rest.model.requests.OnlineWithdrawalBodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * accountNumber and iban are nullable and are forwarded exactly as given, alongside the
 * beneficiary's session and sessionId.
 */
class OnlineWithdrawal(val provider: UserApiService, val type: WithdrawalType, val amount: Double, val accountNumber: String?, val iban: String?, val beneficiary: SeonData) : Function<UserApi, Single<*>> {
    /**
     * The type is sent as its apiValue, and withPersonalData is always false here. The result URLs
     * come from provider's config, which must be a UserDataConfig or the cast throws.
     */
    override fun apply(api: UserApi): Single<*> =
        api.createOnlineWithdrawal(
            "api/v1", OnlineWithdrawalBodyRequest(
                type = type.apiValue,
                amount = amount,
                parameters = OnlineMoneyTransferParameters(
                    (provider.config as UserDataConfig).transactionSuccessUrl,
                    (provider.config as UserDataConfig).transactionFailedUrl,
                    (provider.config as UserDataConfig).transactionPendingUrl
                ),
                withPersonalData = false,
                accountNumber = accountNumber,
                iban = iban,
                session = beneficiary.session,
                sessId = beneficiary.sessionId
            )
        )
}
