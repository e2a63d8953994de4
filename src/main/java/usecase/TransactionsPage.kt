package usecase

import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import transaction.ApiUserTransaction
import transactions.UserTransaction
import user.transactions.BaseResponse

/**
 * What a loaded page tells about the rest of the list: [end] when the server sent fewer than a full page.
 */
data class TransactionsPage(val end: Boolean)

/**
 * Runs one page request of at most [limit] transactions: the page's transactions and whether the list ends
 * there, or the failure of the request.
 */
internal suspend fun loadTransactionsPage(
    limit: Int,
    request: suspend () -> BaseResponse<List<ApiUserTransaction>>,
): Result<Pair<List<UserTransaction>, TransactionsPage>> = runCatching {
    val items = request().data.orEmpty()
    items.map { item ->
        UserTransaction(
            id = item.transactionId.orEmpty(),
            name = item.transactionName.orEmpty(),
            cost = item.diff ?: 0.0,
            date = item.dateTime!!,
            declined = item.transactionStatus == ApiUserTransactionStatus.DECLINED,
            isCanceled = item.transactionStatus == ApiUserTransactionStatus.CANCELLED,
            canCancel = item.cancelTransaction == true,
        )
    } to TransactionsPage(end = items.size < limit)
}
