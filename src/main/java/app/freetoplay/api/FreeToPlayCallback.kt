package app.freetoplay.api

import app.network2.BaseRegistrationPresenter
import app.rx.completable.CompletableEmptyHolder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

object FreeToPlayCallback {
    /**
     * The API step of a config-driven source's request, as its callers build it by [kind]: 4
     * publishes the API it is given (then completes).
     */
    operator fun invoke(request: BaseRegistrationPresenter, kind: Int): Function<Any, CompletableSource> =
        Function { api ->
            request.publishApi(api)
            CompletableEmptyHolder.INSTANCE
        }

    /**
     * A null value throws NullPointerException inside the lambda, so the Completable errors before
     * anything is published.
     */
    fun handleApiAccept(
        request: BaseRegistrationPresenter,
    ): (Any?) -> Completable = {
        request.publishApi(it!!)
        CompletableEmptyHolder.INSTANCE
    }
    
    /**
     * Errors are only published here and are not swallowed.
     */
    fun handleApiError(
        request: BaseRegistrationPresenter,
    ): Consumer<Throwable> = Consumer {
        request.publishError(it)
    }
}
