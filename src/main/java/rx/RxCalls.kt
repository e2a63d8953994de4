package rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

/** Rx helpers the data sources call by name. */
object RxCalls {

    /** [call] passed through [transformer] (the session handling of calls needing a signed-in user). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun wrapCall(call: Single<*>, transformer: SingleTransformer<*, *>): Single<Any> =
        (call as Single<Any>).compose(transformer as SingleTransformer<Any, Any>)
}
