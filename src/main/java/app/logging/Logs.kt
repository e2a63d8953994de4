package app.logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object Logs {
    val tree = LogTree()

    class LogTree {
        fun error(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
