package message

import com.bumptech.glide.c_2

/**
 * A message that uses a basic string as a value.
 */
public class BasicMessage(public val value: String) : c_2(25) {
    /**
     * Equality and hash depend only on value, so BasicMessages with equal strings are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicMessage) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Basic(value=$value)"
    }
}
