package keyed

/** The key of the item at an index of [list]: [key] applied to that item ([kind] names the list). */
class KeyedLookup(val kind: Int, val list: List<*>, val key: (Any?) -> Any) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])
}
