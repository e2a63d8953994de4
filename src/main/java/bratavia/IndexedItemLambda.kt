/*
 * Adapts a list and an item-content function into a per-index function. Each variant looks up
 * items[index] and passes the index and the item to itemContent, so all three branches behave the
 * same.
 */
package bratavia

class IndexedItemLambda(
    private val variant: Int,
    private val items: List<*>,
    private val itemContent: (Int, Any?) -> Any?
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return when (variant) {
            0 -> {
                val item = items[index]
                itemContent(index, item)
            }

            1 -> {
                val item = items[index]
                itemContent(index, item)
            }

            else -> {
                val item = items[index]
                itemContent(index, item)
            }
        }
    }
}
