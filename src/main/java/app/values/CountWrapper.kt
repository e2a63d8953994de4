package app.values

/** A count, carried as one value through a stream. */
data class CountWrapper(val count: Int)
