/*
 * Turns the UserApi it is applied to into an online payment request for the fixed amount and SEON
 * session data. Type 0 sends a quick deposit and any other type sends a quick withdrawal. Both
 * carry the config's success, failed and pending redirect URLs.
 */
package app.payments

import com.norrivia.user.data.rest.model.requests.ApiOnlineWithdrawalBodyActionType
import com.norrivia.user.data.rest.model.requests.OnlineMoneyTransferParameters
import com.norrivia.user.data.rest.model.requests.OnlineQuickDepositBodyRequest
import com.norrivia.user.data.rest.model.requests.OnlineWithdrawalBodyRequest
import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.functions.Function
import user.notice.SeonData

class OnlinePaymentFunction(
    val client: UserApiService,
    val amount: Double,
    val seonData: SeonData,
    val type: Int,
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        // The cast throws if the client's config is not a UserDataConfig. It is read on every
        // apply, so each request uses the URLs current at that moment.
        val config = client.config as UserDataConfig

        // Only 0 selects the deposit; 1, -1 or any other value falls to the withdrawal branch.
        return when (type) {
            0 -> {
                val userApi = o as UserApi
                val parameters = OnlineMoneyTransferParameters(
                    config.transactionSuccessUrl,
                    config.transactionFailedUrl,
                    config.transactionPendingUrl
                )

                userApi.createQuickDeposit(
                    "api/v1",
                    OnlineQuickDepositBodyRequest(
                        amount = amount,
                        parameters = parameters,
                        session = seonData.session,
                        sessId = seonData.sessionId
                    )
                )
            }
            else -> {
                val userApi = o as UserApi
                val parameters = OnlineMoneyTransferParameters(
                    config.transactionSuccessUrl,
                    config.transactionFailedUrl,
                    config.transactionPendingUrl
                )

                // The action type is always QUICK_WITHDRAWAL, whichever non-zero type was given.
                userApi.createOnlineWithdrawal(
                    "api/v1",
                    OnlineWithdrawalBodyRequest(
                        actionType = ApiOnlineWithdrawalBodyActionType.QUICK_WITHDRAWAL,
                        session = seonData.session,
                        sessId = seonData.sessionId,
                        amount = amount,
                        parameters = parameters
                    )
                )
            }
        }
    }
}
