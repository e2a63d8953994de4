package ls

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope and job builders the view models and the DI call, handed on to
 * kotlinx.coroutines'.
 */
object J_2 {

    /** A scope over [context] (CoroutineScope(context)). */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** A new supervisor job, whose children fail on their own. */
    @JvmStatic
    fun f(): N0_2 = SupervisorJob()

    /** Cancels [job] and its children. */
    @JvmStatic
    fun k(job: Job) = job.cancel()

    /** [scope] with [context] added. */
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context
}
