package app.payments

import api.ApiError
import api.ApiException
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The rx call adapters of [delegate], whose calls fail with an [ApiException] carrying the server's error body (read
 * as [ApiError]) when the server answers with an error; other failures pass unchanged.
 */
class ApiErrorCallAdapterFactory(private val gson: Gson, private val delegate: CallAdapter.Factory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any = when (val adapted = adapter.adapt(call)) {
                is Single<*> -> adapted.onErrorResumeNext { Single.error(toApiException(it)) }
                is Completable -> adapted.onErrorResumeNext { Completable.error(toApiException(it)) }
                is Observable<*> -> adapted.onErrorResumeNext { Observable.error(toApiException(it)) }
                is Maybe<*> -> adapted.onErrorResumeNext { Maybe.error(toApiException(it)) }
                is Flowable<*> -> adapted.onErrorResumeNext { Flowable.error(toApiException(it)) }
                else -> adapted
            }
        }
    }

    /** An error answer with a JSON body as an [ApiException]; anything else unchanged. */
    fun toApiException(error: Throwable): Throwable {
        if (error !is HttpException) return error
        val body = runCatching { error.response()?.errorBody()?.string() }.getOrNull() ?: return error
        val apiError = runCatching { gson.fromJson(body, ApiError::class.java) }.getOrNull() ?: return error
        return ApiException(apiError, error)
    }
}
