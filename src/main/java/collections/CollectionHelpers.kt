package collections

/** Array lookups. */
object ArrayFunctions {
    @JvmStatic
    fun firstOrNull(array: Array<*>): Any? = array.firstOrNull()
}

/** The shared empty list. */
object EmptyListHolder {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

/** First elements of collections. */
object Iterables {
    @JvmStatic
    fun firstOfList(list: List<*>): Any? = list.first()

    @JvmStatic
    fun firstOf(iterable: Iterable<*>): Any? = iterable.first()
}

/** The shared empty map. */
object Maps {
    @JvmStatic
    fun empty(): Map<Any?, Any?> = emptyMap()
}
