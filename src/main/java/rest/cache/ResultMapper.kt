package rest.cache

import io.reactivex.rxjava3.functions.Function

class ResultMapper(val kind: Int) : Function<Any, Any> {

    /**
     * Kinds 0 and 1 return the input unchanged; any other kind requires a Result and rethrows its
     * failure.
     */
    override fun apply(result: Any): Any =
        when (kind) {
            0 -> result
            1 -> result
            else -> (result as Result<*>).getOrThrow() as Any
        }

    companion object {
        /** Unchanged pass-through for the cache source. */
        @JvmField
        val IDENTITY: ResultMapper = ResultMapper(0)

        /** Final pass-through marker. */
        @JvmField
        val PASSTHROUGH: ResultMapper = ResultMapper(1)

        /** Unwraps kotlin.Result and rethrows failures. */
        @JvmField
        val RESULT_UNWRAP: ResultMapper = ResultMapper(2)
    }
}
