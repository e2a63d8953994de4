package app.payments

import io.reactivex.rxjava3.core.Single

/** The user REST manager's result handling, on [UserApiService]'s response mappers. */
object UserRestManager {

    /** A successful response's data; a failed one fails the call. */
    @JvmStatic
    fun handleResult(single: Single<*>) = UserApiService.mapResponseBody(single)

    /** A response that may carry no data: its data, or Unit without any; a failed one fails the call. */
    @JvmStatic
    fun handleEmptyResult(single: Single<*>): Single<Any> = single.map(ApiFunctions.emptyResultMapper)
}
