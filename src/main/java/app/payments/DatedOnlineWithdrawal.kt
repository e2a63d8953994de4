/*
 * Builds an online withdrawal request carrying recipient, title, reference and an optional birth
 * date, and sends it through the given UserApi. The success, failed and pending result URLs are
 * read from the provider's config, which must be a UserDataConfig or the cast throws.
 */
package app.payments

import app.featureflags3.UserDataConfig
import app.user.api.UserApi
import user.notice.SeonData
import com.norrivia.user.data.rest.model.requests.OnlineMoneyTransferParameters
import com.norrivia.user.data.rest.model.requests.OnlineWithdrawalBodyRequest
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

/**
 * The beneficiary's session and sessionId are copied into the request's session and sessId fields.
 */
class DatedOnlineWithdrawal(val provider: UserApiService, val amount: Double, val recipient: String, val title: String, val reference: String, val birthDate: DateTime?, val beneficiary: SeonData) : Function<UserApi, Any> {
    /**
     * birthDate is formatted with the Joda pattern yyyy-MM-dd, or sent as null when absent.
     * withPersonalData is always true in this request.
     */
    override fun apply(api: UserApi): Any =
        api.createOnlineWithdrawal(
            "api/v1", OnlineWithdrawalBodyRequest(
                amount = amount,
                recipient = recipient,
                title = title,
                reference = reference,
                birthDate = birthDate?.toString("yyyy-MM-dd"),
                parameters = OnlineMoneyTransferParameters(
                    (provider.config as UserDataConfig).transactionSuccessUrl,
                    (provider.config as UserDataConfig).transactionFailedUrl,
                    (provider.config as UserDataConfig).transactionPendingUrl
                ),
                withPersonalData = true,
                session = beneficiary.session,
                sessId = beneficiary.sessionId
            )
        )
}
