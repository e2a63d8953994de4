package eventstream

import errors.ErrorType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Retry handling for the event stream: mode 0 maps an error to a timer of [delay] seconds
 * (or completes for an [ErrorType]), any other mode applies that mapping to a stream of errors.
 */
internal class RetryDelayMapper(val delay: Long, val mode: Int) : Function<Any, Flowable<*>> {
    /**
     * Mode 0 maps a single error. Any other mode takes a stream of errors and maps each one
     * through a mode-0 mapper, completing at the first [ErrorType].
     */
    override fun apply(input: Any): Flowable<*> = when (mode) {
        0 -> {
            val throwable = input as Throwable
            // An ErrorType gives an empty Flowable, so no tick follows. Any other error gives one
            // tick after delay seconds.
            if (throwable is ErrorType) Flowable.empty<Any>()
            else Flowable.timer(delay, TimeUnit.SECONDS)
        }
        else -> (input as Flowable<*>).takeWhile { it !is ErrorType }.flatMap(RetryDelayMapper(delay, 0))
    }
}
