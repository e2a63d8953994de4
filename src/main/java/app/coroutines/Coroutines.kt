package app.coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Jobs and scopes built outside a composition's own scope.
 */
object Coroutines {
    fun newJob(): CompletableJob = Job()

    fun newScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
