package common.errors

import io.reactivex.rxjava3.functions.Function

/**
 * Hands a result on together with the [error] that led to it (kind 2: the session refresh that
 * follows a failed request gives the pair of its result and that failure).
 */
class ErrorFunction(
    private val kind: Int,
    private val error: Throwable,
) : Function<Any, Any> {

    override fun apply(result: Any): Any = result to error
}
