package result

/**
 * The outcome of a call as the deposit screen receives it: [value] is the result itself, or a
 * [ResultFailure] holding the error.
 */
class Result(@JvmField val value: Any?) {
    companion object {
        /** The error of a failed outcome's [value], else null. */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = (value as? ResultFailure)?.exception
    }
}
