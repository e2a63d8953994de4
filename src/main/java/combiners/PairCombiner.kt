package combiners

import io.reactivex.rxjava3.functions.BiFunction

/** Pairs two values, the first source's first. */
class PairCombiner private constructor() : BiFunction<Any, Any, Pair<Any, Any>> {

    override fun apply(first: Any, second: Any): Pair<Any, Any> = first to second

    companion object {
        @JvmField
        val INSTANCE = PairCombiner()
    }
}
