package app.rx.maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps [source]'s value only when [predicate] passes, completing empty otherwise; [kind] 0 is a
 * single source. Errors pass through.
 */
class MaybeFilterOperator<T : Any>(
    private val source: SingleSource<T>,
    private val kind: Int,
    private val predicate: Predicate<in T>,
) : Maybe<T>() {

    override fun subscribeActual(observer: MaybeObserver<in T>) {
        when (kind) {
            0 -> Single.wrap(source).filter(predicate).subscribe(observer)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
