package yb

import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Rx's error hooks as the hand-chained subscriptions call them. */
object a_2 {
    /** Reports an error no observer can take any more to Rx's global error handler. */
    @JvmStatic
    fun P(error: Throwable) = RxJavaPlugins.onError(error)
}
