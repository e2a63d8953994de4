// Stand-in for Compose foundation's LazyAnimateScrollScope (internal in foundation 1.6): what an animated
// scroll of a lazy layout reads of its state, and the jump it makes to an item.
package app.dispatch4

interface AnimateScrollScope {
    fun firstVisibleItemIndex(): Int
    fun firstVisibleItemScrollOffset(): Int
    fun lastVisibleItemIndex(): Int
    fun itemCount(): Int
    fun targetItemOffset(index: Int): Int
    fun averageItemSize(): Int
    fun expectedDistanceTo(index: Int, targetScrollOffset: Int): Float
    suspend fun snapToItem(index: Int, scrollOffset: Int)
}
