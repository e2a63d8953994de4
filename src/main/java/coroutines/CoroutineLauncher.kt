package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Coroutine scopes. */
object CoroutineLauncher {
    /** A scope running in [context]. */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** A job whose children fail on their own. */
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob()
}
