package app.rx.functions

/** A test of two values (RxJava's BiPredicate shape, nullable values allowed). */
interface BiCondition<T1, T2> {
    fun test(o1: T1, o2: T2): Boolean
}
