package core

/** Values made on first use. */
object LazyKt {
    /** The value [initializer] makes, made on first use (once, under a lock). */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): kotlin.Lazy<T> = kotlin.lazy(initializer)
}
