package collectionsutil

/** Map construction. */
object MapFactory {
    @JvmStatic
    fun <K, V> empty(): Map<K, V> = emptyMap()
}
