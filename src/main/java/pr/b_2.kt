package pr

import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Predicate

/**
 * A filtering step in front of [downstream] ([mode] 0): a value the predicate passes goes on, any
 * other ends the maybe empty.
 */
class b_2(
    private val downstream: MaybeObserver<Any>,
    private val predicate: Predicate<Any>,
    @JvmField val mode: Int,
) : MaybeObserver<Any> {

    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onSuccess(t: Any) {
        val passes = try {
            predicate.test(t)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            downstream.onError(e)
            return
        }
        if (passes) downstream.onSuccess(t) else downstream.onComplete()
    }

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun onComplete() = downstream.onComplete()
}
