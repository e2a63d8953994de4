package app.rx.maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * Runs [mapper] on [source]'s value; [kind] 2 continues with the maybe the mapper returns (an empty
 * source stays empty). Errors pass through.
 */
class MaybeOperator(
    private val source: MaybeSource<*>,
    private val mapper: Any,
    private val kind: Int,
) : Maybe<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        when (kind) {
            2 -> Maybe.wrap(source as MaybeSource<Any>)
                .flatMap(mapper as Function<Any, MaybeSource<Any>>)
                .subscribe(observer)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
