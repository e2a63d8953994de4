package app.dispatch

import common.result.Failure
import common.result.Result2
import jackpot.events.JackpotEventEmpty
import kotlinx.coroutines.flow.FlowCollector

// variant selects which flow's error handling is applied
class JackpotSseErrorHandler(private val variant: Int) {
    suspend operator fun invoke(collector: FlowCollector<Any>, error: Throwable) {
        // Variants 5 and 9 pass the error to the same handler. Variant 6 passes only a message and
        // emits an empty event. Any other variant emits a failure with no handler call.
        when (variant) {
            5 -> {
                Tu.b_2.a.e(error)
                return collector.emit(Ir.M_2.a)
            }
            9 -> {
                Tu.b_2.a.e(error)
                return collector.emit(Result2(Failure(error)))
            }
            6 -> {
                Tu.b_2.a.c("jackpotSseEvents error: $error")
                return collector.emit(JackpotEventEmpty())
            }
            else -> return collector.emit(Result2(Failure(error)))
        }
    }
}
