package common.list

/**
 * The mapped items of a list screen section, copied into the read-only list its UI state keeps.
 */
object ItemListUtils {

    fun toItemList(items: Iterable<Any>): List<Any> = items.toList()
}
