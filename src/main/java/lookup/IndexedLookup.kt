package lookup

/**
 * The content type of the item at an index of [list], as lazy lists ask it (ComposableLambdas kinds 3, 9, 11 and the
 * info page: [kind] names the list). None of those lists gives its items a content type, so every item has the
 * default one, null.
 */
class IndexedLookup(val kind: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
