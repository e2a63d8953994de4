package helpers

/**
 * Collection helpers of the list mappers.
 */
object CollectionHelpers {

    /** The items of a collection as a list; empty for a null collection. */
    @JvmStatic
    fun <T> fromCollection(items: Collection<T>?): List<T> = items?.toList().orEmpty()
}
