package app.equality

import io.reactivex.rxjava3.functions.BiPredicate

/** Tells two successive screen states apart: equal states (equals) count as the same. */
object StateEquality {
    @JvmField
    val comparer: BiPredicate<Any, Any> = BiPredicate { previous, current -> previous == current }
}
