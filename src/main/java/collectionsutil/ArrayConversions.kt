package collectionsutil

/** Array to list conversions. */
object ArrayConversions {
    /** The non-null elements of items, in order. */
    @JvmStatic
    fun <T : Any> toArrayList(items: Array<out T?>): ArrayList<T> = items.filterNotNullTo(ArrayList())
}
