package common.result

import java.io.Serializable

/**
 * The outcome of a request: [result] is [Success] with the value, [Failure] with the error, or [LaunchEmpty]
 * while nothing has arrived yet.
 */
class BingoProvider<out T>(val result: Any) : Serializable {

    /** The value of a [Success], else null. */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = (result as? Success)?.value as T?

    /** The value of a [Success]; the error of a [Failure] is thrown. */
    @Suppress("UNCHECKED_CAST")
    fun provide(): T = (result as? Failure)?.let { throw it.error } ?: (result as Success).value as T

    /** The value received so far: a [Success]'s value, else null (nothing yet or a failure). */
    fun currentValue(): T? = getOrNull()

    /** The error of a [Failure], else null. */
    fun errorOrNull(): Throwable? = (result as? Failure)?.error

    override fun equals(other: Any?): Boolean = other is BingoProvider<*> && result == other.result

    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String = "BingoProvider($result)"

    companion object {
        /** Runs [block]: its value as [Success], or what it throws as [Failure]. */
        inline fun <T> runSafe(block: () -> T): BingoProvider<T> =
            try {
                BingoProvider(Success(block()))
            } catch (e: Throwable) {
                BingoProvider(Failure(e))
            }
    }
}
