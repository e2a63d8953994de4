package pr

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * A maybe over [source] by [mode]: 0 keeps the single source's value when the predicate passes it;
 * 1 continues with the single the function returns for the maybe source's value; 2 subscribes
 * to the source on the given scheduler.
 */
@Suppress("UNCHECKED_CAST")
class c_2(
    private val source: Any,
    private val mode: Int,
    private val step: Any,
) : Maybe<Any>() {

    /** This maybe, subscribed to on [scheduler]. */
    fun a(scheduler: Scheduler): c_2 = c_2(this, 2, scheduler)

    /** Subscribes [observer] to this maybe. */
    fun b(observer: MaybeObserver<in Any>) = subscribe(observer)

    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        when (mode) {
            0 -> Single.wrap(source as SingleSource<Any>).filter(step as Predicate<Any>).subscribe(observer)
            1 -> Maybe.wrap(source as MaybeSource<Any>)
                .flatMapSingle { (step as Function<Any, SingleSource<Any>>).apply(it) }
                .subscribe(observer)
            else -> Maybe.wrap(source as MaybeSource<Any>).subscribeOn(step as Scheduler).subscribe(observer)
        }
    }
}
