package events

import io.reactivex.rxjava3.functions.Predicate

/**
 * A test that decides which events of a stream are let through.
 */
interface EventFilter<T : Any> : Predicate<T>
