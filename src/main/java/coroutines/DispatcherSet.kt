package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatchers shared work runs on. */
object DispatcherSet {
    @JvmField
    val BACKGROUND: CoroutineDispatcher = Dispatchers.Default
}

/** The context key of coroutine exception handlers. */
object HandlerKey {
    @JvmField
    val INSTANCE: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
}

/** Coroutine scopes over a context. */
object Scopes {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
