package rest.cache

import jr.j_2

class ResultMapper(val kind: Int) : j_2<Any?, Any?> {

    /**
     * Kinds 0 and 1 return the input unchanged; any other kind requires a Result and rethrows its
     * failure.
     */
    override fun apply(result: Any?): Any? =
        when (kind) {
            0 -> result
            1 -> result
            else -> (result as Result<*>).getOrThrow()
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
