/*
 * Emits a single false, which hintCollectorJob uses as the starting value of its event flow.
 */
package bratavia

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitFalseJob(
    collector: FlowCollector<Boolean>
) {
    collector.emit(false)
}
