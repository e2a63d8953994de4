package common.result

import java.io.Serializable

/** The state of a request whose result has not arrived yet. */
class LaunchEmpty : Serializable, LaunchState {
    override fun equals(other: Any?): Boolean = other is LaunchEmpty

    override fun hashCode(): Int = 0

    override fun toString(): String = "LaunchEmpty"
}
