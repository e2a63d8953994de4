package app.rx

/** A test of one value. */
interface ValuePredicate {
    fun test(o: Any?): Boolean
}
