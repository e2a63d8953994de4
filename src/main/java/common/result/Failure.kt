/*
 * Wraps a thrown error as a serializable value whose equality and hash follow the error itself.
 */
package common.result

import java.io.Serializable

class Failure(
    val error: Throwable,
) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && error == other.error

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "Failure($error)"
}
