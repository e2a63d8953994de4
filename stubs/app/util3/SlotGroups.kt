// Stand-in for Compose runtime's slot-table group flag check (SlotTableKt.isNode is private in runtime 1.6.0):
// whether the group at an address of a slot table's group array is a node group.
package app.util3

/** Groups take 5 ints each; the node bit (1 shl 30) sits in the group's info int, the second. */
internal fun isNode(address: Int, groups: IntArray): Boolean = groups[address * 5 + 1] and (1 shl 30) != 0
