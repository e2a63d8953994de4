package jr

/**
 * Combines the latest values of five sources of the app's Rx chains into one.
 */
fun interface i_2<T1, T2, T3, T4, T5, R> {
    fun b(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R
}
