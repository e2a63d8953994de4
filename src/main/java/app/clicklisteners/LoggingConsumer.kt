package app.clicklisteners

import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * The error step of a screen's Rx subscription: logs the error through [logger]; [kind] tells the
 * subscriptions apart.
 */
class LoggingConsumer(
    private val logger: Log2,
    val kind: Int,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        logger.e(error)
    }
}
