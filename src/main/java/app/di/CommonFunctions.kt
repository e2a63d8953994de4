/*
 * Bundles small RxJava callbacks in one class that picks its behaviour by kind, with one shared
 * instance per kind in the companion. apply wraps a value as Success for kind 3 and otherwise
 * wraps it as a Failure inside a Single; accept discards its input; test compares two texts.
 */
package app.di

import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import io.reactivex.rxjava3.core.Single as SingleChain
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class CommonFunctions(
    @JvmField val kind: Int
): Consumer<Any>, Function<Any, Any>, BiPredicate<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        3 -> BingoProvider<Any>(Success(value))
        else -> SingleChain.just(
            BingoProvider<Any>(Failure(value as Throwable))
        )
    }

    override fun accept(value: Any) = Unit

    /**
     * Compares by content, so a String and a StringBuilder holding the same characters are equal.
     */
    override fun test(t1: Any, t2: Any): Boolean =
        (t1 as CharSequence).toString() == (t2 as CharSequence).toString()

    companion object {
        @JvmField val ERROR_WRAPPER   = CommonFunctions(0)
        @JvmField val VALUE_WRAPPER   = CommonFunctions(3)
        @JvmField val DEFAULT_CONSUMER = CommonFunctions(4)
        @JvmField val NOOP_CONSUMER   = CommonFunctions(1)
        @JvmField val STRING_EQUALS   = CommonFunctions(2)
    }
}
