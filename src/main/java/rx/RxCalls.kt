package rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import session.withSessionRetry
import user.UserInteractor

/** Rx helpers the data sources call by name. */
object RxCalls {

    /** [call] passed through [transformer] (the session handling of calls needing a signed-in user). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun wrapCall(call: Single<*>, transformer: SingleTransformer<*, *>): Single<Any> =
        (call as Single<Any>).compose(transformer as SingleTransformer<Any, Any>)

    /** [deferred] with the session handling of [interactor]'s user repository (a refused expired session is refreshed and retried once). */
    @JvmStatic
    fun wrapDeferred(deferred: Completable, interactor: UserInteractor): Completable =
        withSessionRetry(deferred, interactor.repository)
}
