package app.logging

import timber.log.Timber

/**
 * The app's logger, written through Timber. Callers reach it as AppLogger, AppLogger.tree or
 * AppLogger.instance.
 */
object AppLogger {
    val tree: AppLogger
        get() = this

    val instance: AppLogger
        get() = this

    fun info(message: String) {
        Timber.i(message)
    }

    fun error(message: String?, args: Array<out Any?>, throwable: Throwable?) {
        Timber.e(throwable, message, *args)
    }

    /** Logs a failure, with its message formatted from [args]. */
    fun log(message: String?, args: Array<out Any?>, throwable: Throwable?) {
        error(message, args, throwable)
    }

    /** Reports a state the app cannot go on from. */
    fun report(message: String) {
        Timber.e(message)
    }
}
