package app.payments

import io.reactivex.rxjava3.core.Single

/** The user REST manager's result handling, on [UserApiService]'s response mappers. */
object UserRestManager {

    /** A successful response's data; a failed one fails the call. */
    @JvmStatic
    fun handleResult(single: Single<*>) = UserApiService.mapResponseBody(single)

    /** A response with no data: true once it succeeds; a failed one fails the call. */
    @JvmStatic
    fun handleEmptyResult(single: Single<*>): Single<Boolean> = UserApiService.completeResponse(single).toSingleDefault(true)
}
