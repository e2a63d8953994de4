package gr

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function5
import java.util.concurrent.TimeUnit

// The app's Observable factories.
class k_2 private constructor() {

    companion object {
        /** An observable of the one [value]. */
        @JvmStatic
        fun <T : Any> n(value: T): Observable<T> = Observable.just(value)

        /** All of [first], then all of [second]. */
        @JvmStatic
        fun <T : Any> h(first: ObservableSource<out T>, second: ObservableSource<out T>): Observable<T> =
            Observable.concat(first, second)

        /** One 0L after [delay] in [unit], on [scheduler]. */
        @JvmStatic
        fun u(delay: Long, unit: TimeUnit, scheduler: Scheduler): Observable<Long> =
            Observable.timer(delay, unit, scheduler)

        /** The latest values of both sources, combined by [combiner] on each emission once both emitted. */
        @JvmStatic
        fun <A : Any, B : Any, R : Any> f(
            a: ObservableSource<out A>,
            b: ObservableSource<out B>,
            combiner: BiFunction<in A, in B, out R>,
        ): Observable<R> = Observable.combineLatest(a, b, combiner)

        /** The latest values of the three sources, combined by [combiner]. */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, R : Any> e(
            a: ObservableSource<out A>,
            b: ObservableSource<out B>,
            c: ObservableSource<out C>,
            combiner: Function3<in A, in B, in C, out R>,
        ): Observable<R> = Observable.combineLatest(a, b, c, combiner)

        /** The latest values of the four sources, combined by [combiner]. */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, R : Any> d(
            a: ObservableSource<out A>,
            b: ObservableSource<out B>,
            c: ObservableSource<out C>,
            d: ObservableSource<out D>,
            combiner: Function4<in A, in B, in C, in D, out R>,
        ): Observable<R> = Observable.combineLatest(a, b, c, d, combiner)

        /** The latest values of the five sources, combined by [combiner]. */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, E : Any, R : Any> c(
            a: ObservableSource<out A>,
            b: ObservableSource<out B>,
            c: ObservableSource<out C>,
            d: ObservableSource<out D>,
            e: ObservableSource<out E>,
            combiner: Function5<in A, in B, in C, in D, in E, out R>,
        ): Observable<R> = Observable.combineLatest(a, b, c, d, e, combiner)
    }
}
