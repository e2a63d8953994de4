package transactionapi

import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import kotlinx.datetime.Instant

/**
 * The transaction a quick-session redirection url reports; swTransactionId is preferred over
 * transactionId when both are sent.
 */
data class QuickSessionRedirectionUrlData(
    val swTransactionId: String? = null,
    val transactionId: String? = null,
    val currency: String? = null,
    val value: Double? = null,
    val created: Instant? = null,
    val status: ApiUserTransactionStatus? = null,
    val isPaymentPending: Boolean? = null,
)
