package common.result

import java.io.Serializable

/** The state of a value still being loaded. */
class Loading : Serializable {
    override fun equals(other: Any?): Boolean = other is Loading

    override fun hashCode(): Int = 0

    override fun toString(): String = "Loading"
}
