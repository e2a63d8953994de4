/*
 * Wraps a possibly null result as a serializable value compared by that result's equality, with
 * null hashing to 0.
 */
package common.result

import java.io.Serializable

class Success constructor(
    val value: Any?
) : Serializable {
    override fun equals(other: Any?): Boolean = other is Success && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success($value)"
}
