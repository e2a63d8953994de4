package common.flow

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * The catch block of a section's flow (kind 7, app.bonus.card.BonusCardTextSupplier kind 2): the
 * failure is logged and the section emits null, so the screen's combined flow still gets a value
 * for it, as a section with no flow does.
 */
class ErrorHandlerBlock(
    val arity: Int,
    val kind: Int,
    val continuation: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        Timber.e(throwable)
        collector.emit(null)
    }
}
