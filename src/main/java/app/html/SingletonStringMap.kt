/*
 * Implements a read-only Map<String, String> that holds exactly one pair, with the object also
 * acting as its own single Map.Entry, so entries, keys and values are built fresh on each access
 * from the one key and value.
 */
package app.html

class SingletonStringMap(override val key: String, override val value: String) : Map<String, String>, Map.Entry<String, String> {

    override val entries: Set<Map.Entry<String, String>> get() = setOf(this)


    override val size: Int
        get() = 1

    override fun isEmpty(): Boolean = false

    override fun containsKey(key: String): Boolean = key == this.key

    override fun containsValue(value: String): Boolean = value == this.value

    override fun get(key: String): String? = if (key == this.key) value else null

    override val keys: Set<String>
        get() = setOf(key)

    override val values: Collection<String>
        get() = listOf(value)

    /**
     * Equal only to another SingletonStringMap with the same key and value.
     */
    override fun equals(other: Any?): Boolean = this === other || other is SingletonStringMap
            && other.key == key
            && other.value == value

    override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "SingletonStringMap(key=$key, value=$value)"
}
