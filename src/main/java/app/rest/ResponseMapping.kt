package app.rest

import app.payments.ApiFunctions
import io.reactivex.rxjava3.core.Single
import user.transactions.BaseResponse

/** A successful response's data; a failed response fails with ApiErrorException. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<out BaseResponse<T>>.mapResponse(): Single<T> =
    map(ApiFunctions.responseBodyMapper) as Single<T>

/** A successful response's data, or Unit when it has none. */
fun Single<*>.mapEmptyResponse(): Single<Any> =
    map(ApiFunctions.emptyResultMapper)
