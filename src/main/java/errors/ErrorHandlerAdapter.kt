package errors

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.Subject

/**
 * Hands a stream's value on by [kind]: 12 emits it on the subject in [target] (the deposit type
 * observer's dialog arguments).
 */
class ErrorHandlerAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as Subject<Any>).onNext(value)
    }
}
