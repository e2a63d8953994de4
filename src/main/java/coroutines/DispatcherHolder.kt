package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers. */
object DispatcherHolder {
    /** For blocking input and output. */
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
