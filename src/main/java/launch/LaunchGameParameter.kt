/*
 * One key/value pair passed along with a game launch. It is compared, hashed and printed by both
 * strings.
 */
package launch

class LaunchGameParameter(
    val key: String,
    val value: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchGameParameter) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * The hash is 31 times the key's hash plus the value's hash, so swapping key and value usually
     * changes it.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchGameParameter(key=$key, value=$value)"
    }
}
