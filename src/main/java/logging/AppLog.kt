package logging

import timber.log.Timber

/** The app log: Timber's planted trees. */
object AppLog {
    @JvmField
    val TREE: TreeLog = TreeLog()
}

/** Logs through Timber. */
class TreeLog {
    fun error(message: String?, args: Array<Any?>, t: Throwable?) {
        Timber.e(t, message, *args)
    }
}
