package app.logging

import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * The error step of an Rx chain: logs the stream's error through [logger]; [id] tells the chains apart.
 */
class ErrorLogger(private val logger: Log2, val id: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logger.e(t)
    }
}
