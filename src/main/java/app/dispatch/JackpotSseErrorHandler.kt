/*
 * Acts as a flow error callback: it emits a fallback value chosen by variant, so the collector
 * receives a value and the error is not rethrown. Variants 5, 9 and 6 log the throwable first.
 * Variant 6 emits an empty jackpot event, and variant 9 wraps the error in a Failure result.
 */
package app.dispatch

import common.result.Failure
import app.jackpot.JackpotEventEmpty
import common.result.BingoProvider
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// variant selects which flow's error handling is applied
class JackpotSseErrorHandler(private val variant: Int) : suspend (FlowCollector<Any>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>, error: Throwable) {
        when (variant) {
            5 -> {
                Timber.e(error)
                return collector.emit(Ir.M_2.a)
            }
            9 -> {
                Timber.e(error)
                return collector.emit(BingoProvider<Nothing>(Failure(error)))
            }
            6 -> {
                Timber.e("jackpotSseEvents error: $error")
                return collector.emit(JackpotEventEmpty())
            }
            else -> return collector.emit(BingoProvider<Nothing>(Failure(error)))
        }
    }
}
