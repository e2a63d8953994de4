package optional

/** A value that may be absent ([value] null), so a stream can carry "none" as an item. */
class OptionalValue<T>(@JvmField val value: T?)
