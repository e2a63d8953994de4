package app.network

import app.network2.BaseRegistrationPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * The error step of a config-driven API source's request ([kind] 5): the failure is published to
 * the source's API subscribers.
 */
class RequestErrorHandler(
    @JvmField val request: BaseRegistrationPresenter,
    @JvmField val kind: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        request.publishError(error)
    }
}
