/*
 * Wraps one list row as a view type plus optional data, id and sticky flag, with value equality
 * and a hash that the list adapter also uses as the row's item id.
 */
package core.list

class AdapterItemWrapper(
    val type: ViewType,
    val data: Any?,
    val id: Any? = null,
    val isSticky: Boolean = false
) {

    /**
     * Equal only when type, id, data and isSticky all match; the hash can leave data out when an
     * id is set and stay consistent, because equal wrappers share both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdapterItemWrapper
        if (type != other.type) return false
        if (id != other.id) return false
        if (data != other.data) return false
        if (isSticky != other.isSticky) return false
        return true
    }

    // when an id is present it replaces the data in the hash
    override fun hashCode(): Int {
        return if (id == null) type.hashCode() * 31 + (data?.hashCode() ?: 0)
        else type.hashCode() * 31 + id.hashCode()
    }

    override fun toString(): String {
        return "AdapterItemWrapper(type=$type, data=$data, id=$id, isSticky=$isSticky)"
    }

}
