package ls

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the view models add to their scopes, handed on to kotlinx.coroutines'.
 */
object U_2 {

    /** The dispatcher for blocking work (Dispatchers.IO). */
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
