package collections

/** List helpers of the compiled code. */
object CollectionUtils {

    /** The element at index, or null when index lies outside list. */
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = if (index in list.indices) list[index] else null
}
