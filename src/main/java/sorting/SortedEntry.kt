package sorting

/** An entry that lists sort by [order], lowest first. */
data class SortedEntry(val order: Int)
