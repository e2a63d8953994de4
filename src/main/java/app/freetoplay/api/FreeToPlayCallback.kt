package app.freetoplay.api

import app.network2.BaseRegistrationPresenter
import app.rx.completable.CompletableEmptyHolder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Completable

object FreeToPlayCallback {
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
