/*
 * Typed map builders: the shared empty map and a single-entry map.
 */
package collectionsutil

/** Map construction. */
object MapFactory {
    @JvmStatic
    fun <K, V> empty(): Map<K, V> = emptyMap()

    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}
