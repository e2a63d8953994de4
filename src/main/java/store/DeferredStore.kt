package store

/** A store of up to [capacity] entries, the one MultiTaskHandler kind 0 keeps from API 28 on. */
class DeferredStore(val capacity: Int)
