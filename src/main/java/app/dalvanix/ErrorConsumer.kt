/*
 * Forwards every throwable into the held BehaviorSubject as its error; both type branches do the
 * same, so one call terminates that subject.
 */
package app.dalvanix

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ErrorConsumer(
    private val delegate: BehaviorSubject<*>,
    private val type: Int
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        when (type) {
            0 -> {
                delegate.onError(throwable)
            }

            else -> {
                delegate.onError(throwable)
            }
        }
    }
}
