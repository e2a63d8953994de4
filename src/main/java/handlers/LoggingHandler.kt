package handlers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/** Logs a shared flow's uncaught failure ([kind] tells the sharing scopes apart). */
class LoggingHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>, @JvmField val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
