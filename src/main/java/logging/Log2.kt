package logging

import timber.log.Timber

/**
 * The same logger under its other name.
 */
typealias Logger = Log2

/**
 * The same logger under a third name.
 */
typealias Log = Log2

/**
 * The same logger under a fourth name, read as [Log2.DEFAULT] or [Log2.ROOT].
 */
typealias Loggers = Log2

/**
 * The app's logger, on Timber. [logger], [instance], [tree], [shared] and [Forest] hand the same logger on to the consumers
 * that log a stream's errors.
 */
object Log2 {

    @JvmStatic
    val logger: Log2
        get() = this

    @JvmStatic
    val instance: Log2
        get() = this

    @JvmStatic
    val tree: Log2
        get() = this

    @JvmStatic
    val shared: Log2
        get() = this

    @JvmField
    val Forest: Log2 = this

    @JvmField
    val DEFAULT: Log2 = this

    @JvmField
    val ROOT: Log2 = this

    @JvmStatic
    fun log(message: String?) {
        Timber.i(message)
    }

    @JvmStatic
    fun log(message: String?, args: Array<out Any?>, throwable: Throwable?) {
        Timber.i(throwable, message, *args)
    }

    @JvmStatic
    fun logFormat(format: String, vararg args: Any?) {
        Timber.i(format, *args)
    }

    @JvmStatic
    fun info(message: String?) {
        Timber.i(message)
    }

    @JvmStatic
    fun debug(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun debug(tag: String, message: String?) {
        Timber.tag(tag).d(message)
    }

    @JvmStatic
    fun w(tag: String, message: String?) {
        Timber.tag(tag).w(message)
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        Timber.tag(tag).w(message)
    }

    @JvmStatic
    fun d(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun d(message: String?, args: Array<out Any?>, throwable: Throwable?) {
        Timber.d(throwable, message, *args)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun error(message: String?) {
        Timber.e(message)
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        Timber.tag(tag).e(message)
    }

    @JvmStatic
    fun error(error: Throwable?) {
        Timber.e(error)
    }

    @JvmStatic
    fun error(message: String?, args: Array<out Any?>, throwable: Throwable?) {
        Timber.e(throwable, message, *args)
    }

    /** Reports a state the app cannot go on from. */
    @JvmStatic
    fun report(message: String?) {
        Timber.e(message)
    }

    @JvmStatic
    fun logError(throwable: Throwable?) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(message: String?) {
        Timber.e(message)
    }

    @JvmStatic
    fun logError(message: String?, args: Array<out Any?>, throwable: Throwable?) {
        Timber.e(throwable, message, *args)
    }
}
