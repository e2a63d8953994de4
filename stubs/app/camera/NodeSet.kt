package app.camera

/**
 * Stand-in for Compose's depth-sorted layout node set (internal in the served compose-ui), as `TaggedDispatcher`'s
 * node registry uses it: nodes are added once and looked up, over the backing set.
 */
class NodeSet(val kind: Int) {
    val set: MutableSet<Any?> = LinkedHashSet()

    fun add(node: Any?) {
        set.add(node)
    }

    operator fun contains(node: Any?): Boolean = node in set
}
