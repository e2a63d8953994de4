package app.rx.functions

/** A one-argument function that maps [T] to [R] (RxJava's Function shape, nullable values allowed). */
interface Function3<T, R> {
    fun apply(obj: T): R
}
