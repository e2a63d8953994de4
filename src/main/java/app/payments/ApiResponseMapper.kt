package app.payments

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import user.transactions.BaseResponse

/** Turns what a call answered into the single its callers continue with. */
object ApiResponseMapper {

    /**
     * A wrapped response gives its data, or fails with [ApiErrorException] when it reports no success; any other
     * answer is the data itself.
     */
    @JvmField
    val unwrap = Function<Any, Single<Any>> { response ->
        if (response is BaseResponse<*>) {
            Single.fromCallable { ApiFunctions.responseBodyMapper.apply(response) }
        } else {
            Single.just(response)
        }
    }
}
