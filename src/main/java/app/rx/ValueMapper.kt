package app.rx

import io.reactivex.rxjava3.functions.Function

/**
 * An Rx function from any value to any value, which the merged mappers implement and hand to Rx
 * operators.
 */
interface ValueMapper : Function<Any, Any>
