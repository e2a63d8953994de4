package Hr

/**
 * An outcome as the shrunk code boxes it: [a] holds the value, or an [r_2] with the error of a failed run
 * (the continuations wrap each finished outcome in one).
 */
class q_2<out T>(@JvmField val a: Any?) {

    /** The companion's type: [a] gives the error of a failed outcome. */
    class a_2 {
        /** The error of [outcome] when it is a failure ([r_2]), else null. */
        fun a(outcome: Any?): Throwable? = (outcome as? r_2)?.a
    }

    companion object {
        @JvmField
        val b = a_2()

        /** The error of [outcome] when it is a failure ([r_2]), else null. */
        @JvmStatic
        fun a(outcome: Any?): Throwable? = b.a(outcome)
    }
}
