package Hr

/** Lazy values: [b] computes its value once, on first use, under a lock. */
object m {
    @JvmStatic
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
