package errorhandling

import io.reactivex.rxjava3.functions.Consumer

/**
 * Sink that swallows every Throwable without rethrowing, logging or reporting.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors passed here are ignored.
    }
}
