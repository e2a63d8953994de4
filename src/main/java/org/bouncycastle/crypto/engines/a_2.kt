package org.bouncycastle.crypto.engines

/**
 * Shared static helpers of the list mappers and the Rx sources: short string joins, the null check and the
 * wrapped failure of a source that could not subscribe (the Koin modules' definition handles are
 * app.koin.DefinitionHandles.kt: Robolectric loads this package outside its sandbox, where Koin's classes can't be shared).
 */
object a_2 {

    /** The failure thrown when a source's subscribeActual fails: a NullPointerException caused by [cause]. */
    @JvmStatic
    fun f(error: Throwable, message: String, cause: Throwable): NullPointerException =
        NullPointerException(message).apply { initCause(cause) }

    /** [x] * [y] + [carry] + [addend], the multiply-accumulate step of the 32-bit word arithmetic. */
    @JvmStatic
    fun c(x: Long, y: Long, carry: Long, addend: Long): Long = x * y + carry + addend

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun i(value: Int, prefix: String): String = prefix + value

    /** [value] between [prefix] and [suffix]. */
    @JvmStatic
    fun m(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** The shrunk code's null check: throws NullPointerException when [value] is null. */
    @JvmStatic
    fun t(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
