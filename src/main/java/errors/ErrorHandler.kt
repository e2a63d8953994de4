package errors

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The error step of a presenter's Rx chain: logs the error through [tree]; [id] tells the chains
 * apart.
 */
class ErrorHandler(private val tree: Timber.Tree, val id: Int) : Consumer<Throwable> {

    /** The error step [id] of [target]'s chain, logged through the app's log. */
    constructor(id: Int, target: Any?) : this(Timber.Forest, id)
    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(error: Throwable?) {
        tree.e(error)
    }
}
