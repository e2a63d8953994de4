package app.freetoplay.api

import app.network2.BaseRegistrationPresenter
import app.rx.completable.CompletableEmptyHolder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

object FreeToPlayCallback {
    /**
     * A step of a config-driven source's request, as its callers build it by [kind]: 4 is the API
     * step (the API it is given is published, then it completes), 5 the error step (the failure is
     * published to the API subscribers).
     */
    operator fun invoke(request: BaseRegistrationPresenter, kind: Int): RequestStep = RequestStep(request, kind)

    class RequestStep(
        private val request: BaseRegistrationPresenter,
        @JvmField val kind: Int,
    ) : Function<Any, CompletableSource>, Consumer<Throwable> {
        // kind 4: the request's flatMap step
        override fun apply(api: Any): CompletableSource {
            request.publishApi(api)
            return CompletableEmptyHolder.INSTANCE
        }

        // kind 5: the request's doOnError step
        override fun accept(error: Throwable) {
            request.publishError(error)
        }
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
