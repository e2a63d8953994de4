/*
 * Builds an online deposit request with the amount, result URLs, remember flag, payment method and
 * device session, and submits it through UserApi as a Single.
 */
package app.payments

import app.featureflags3.UserDataConfig
import app.user.api.UserApi
import user.notice.SeonData
import com.norrivia.user.data.rest.model.requests.OnlineDepositBodyRequest
import com.norrivia.user.data.rest.model.requests.OnlineMoneyTransferParameters
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * provider's config must be a UserDataConfig; its success, failed and pending URLs fill the
 * transfer parameters. Otherwise the cast throws when apply runs.
 */
class OnlineDeposit(val provider: UserApiService, val amount: Double, val rememberMethod: Boolean, val paymentMethodId: Int?, val beneficiary: SeonData) : Function<UserApi, Single<*>> {
    /**
     * Arguments are positional, so their order must match OnlineDepositBodyRequest. A null
     * paymentMethodId stays null rather than becoming the string "null".
     */
    override fun apply(api: UserApi): Single<*> =
        api.createOnlineDeposit(
            "api/v1", OnlineDepositBodyRequest(
                amount,
                OnlineMoneyTransferParameters(
                    (provider.config as UserDataConfig).transactionSuccessUrl,
                    (provider.config as UserDataConfig).transactionFailedUrl,
                    (provider.config as UserDataConfig).transactionPendingUrl
                ),
                rememberMethod, paymentMethodId?.toString(),
                beneficiary.session, beneficiary.sessionId
            )
        )
}
