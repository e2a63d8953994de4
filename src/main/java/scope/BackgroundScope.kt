package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide scope for background work; one failing child does not cancel the others.
 */
object BackgroundScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
