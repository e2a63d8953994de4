package app.snackbar2

import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * Logs a stream's error through the app's logger; [kind] tells which subscription it came from.
 */
class LoggerConsumer(
    private val logger: Log2,
    private val kind: Int,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        logger.logError(error)
    }
}
