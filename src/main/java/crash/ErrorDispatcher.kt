package crash

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Hands a failed job's error to its owner's error target (a consumer of errors, when it is one),
 * after logging it; a fatal error also goes to the thread's uncaught-exception handler.
 */
object ErrorDispatcher {

    @JvmStatic
    fun dispatch(target: Any?, error: Throwable, fatal: Boolean) {
        Timber.e(error)
        @Suppress("UNCHECKED_CAST")
        (target as? Consumer<Throwable>)?.accept(error)
        if (fatal) {
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
        }
    }
}
