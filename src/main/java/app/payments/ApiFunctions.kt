package app.payments

import apierrors.ApiErrorException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import user.transactions.BaseResponse

/** The REST clients' response mappers: an unsuccessful response fails with [ApiErrorException]. */
object ApiFunctions {

    /** A successful response's data. */
    @JvmField
    val responseBodyMapper = Function<Any, Any> { o ->
        val response = o as BaseResponse<*>
        if (response.success != true) throw ApiErrorException(response)
        response.data!!
    }

    /** A successful response's data, or Unit when it has none. */
    @JvmField
    val emptyResultMapper = Function<Any, Any> { o ->
        val response = o as BaseResponse<*>
        if (response.success != true) throw ApiErrorException(response)
        response.data ?: Unit
    }

    /** Completes on a successful response. */
    @JvmField
    val completableMapper = Function<Any, Completable> { o ->
        val response = o as BaseResponse<*>
        if (response.success == true) Completable.complete() else Completable.error(ApiErrorException(response))
    }
}
