package app.freetoplay.api

import app.network2.BaseRegistrationPresenter
import app.rx.completable.CompletableEmptyHolder
import rxfunctions.Consumer
import rxjava.Completable

object FreeToPlayCallback {
    /**
     * A null value throws NullPointerException inside the lambda, so the Completable errors before
     * anything is published.
     */
    fun handleApiAccept(
        request: BaseRegistrationPresenter,
    ): (Any?) -> Completable = {
        request.publishApi(it!!)
        CompletableEmptyHolder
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
