package app.consent

import app.user.session.UserSession
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import io.reactivex.rxjava3.functions.Consumer

/**
 * SeonFraudService.trackTransaction's step ([kind] 23, the only one): with the signed-in user, asks the SEON SDK for
 * its device report, which [SeonTransactionCallback] posts with the transaction.
 */
class SeonReportConsumer(
    val service: SeonFraudService,
    val transactionType: SeonTransactionType,
    val methodType: SeonMethodType,
    val payload: Any?,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(user: Any) {
        service.seonSdk.getFingerprintBase64(SeonTransactionCallback(service, user as UserSession?, transactionType, methodType, payload))
    }
}
