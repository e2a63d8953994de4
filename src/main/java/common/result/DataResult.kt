package common.result

import java.io.Serializable

/**
 * A loaded value's state: [Success] with its data, [Failure] with its error, or [Loading].
 */
class DataResult<out T>(val state: Any) : Serializable {

    @Suppress("UNCHECKED_CAST")
    fun dataOrNull(): T? = (state as? Success)?.value as T?

    fun errorOrNull(): Throwable? = (state as? Failure)?.error

    override fun equals(other: Any?): Boolean = other is DataResult<*> && state == other.state

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "DataResult($state)"
}
