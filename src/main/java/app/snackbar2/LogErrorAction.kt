package app.snackbar2

import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * Logs the error a screen's subscription ends with; [kind] tells the subscriptions apart.
 */
class LogErrorAction(
    private val logger: Log2,
    val kind: Int,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        logger.error(error)
    }
}
