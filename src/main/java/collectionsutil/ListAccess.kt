package collectionsutil

/** Element access on lists. */
object ListAccess {
    /** The first element of a non-empty list. */
    @JvmStatic
    fun pickElement(list: List<*>): Any? = list.first()
}
