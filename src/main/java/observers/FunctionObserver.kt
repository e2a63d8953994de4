/*
 * Filters a Maybe's value before it reaches the downstream. It registers itself as the
 * downstream's disposable and passes errors and completion through unchanged. On success it emits
 * the value only in mode 1 when the predicate accepts it, and otherwise completes empty.
 */
package observers

import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

/**
 * A maybe observer in front of [downstream]: mode 1 hands a value on only when [function] (a
 * predicate) accepts it, and ends the downstream empty otherwise.
 */
class FunctionObserver<T : Any>(
    private val downstream: MaybeObserver<in T>,
    private val function: Any,
    private val mode: Int,
) : MaybeObserver<T>, Disposable {

    private var upstream: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d
            downstream.onSubscribe(this)
        }
    }

    override fun onSuccess(t: T) {
        val accepted = try {
            // Any mode other than 1 yields false without testing, so the value is dropped and the
            // downstream completes empty.
            mode == 1 && (function as Predicate<in T>).test(t)
        } catch (e: Throwable) {
            // Fatal errors are rethrown; any other error goes to the downstream as its error, and
            // the success path is skipped.
            Exceptions.throwIfFatal(e)
            downstream.onError(e)
            return
        }
        if (accepted) downstream.onSuccess(t) else downstream.onComplete()
    }

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun onComplete() = downstream.onComplete()

    override fun dispose() {
        upstream?.dispose()
    }

    override fun isDisposed(): Boolean = upstream?.isDisposed ?: true
}
