// Stand-in for Compose foundation's LazyAnimateScrollScope as the grid implements it (internal in foundation
// 1.6): what an animated scroll of a lazy grid reads of its state, and the jump it makes to an item.
package app.dispatch5

interface GridScrollScope {
    fun firstVisibleItemIndex(): Int
    fun firstVisibleItemScrollOffset(): Int
    fun lastVisibleItemIndex(): Int
    fun itemCount(): Int
    fun getVisibleItemOffset(index: Int): Int
    fun visibleItemsAverageSize(): Int
    fun calculateDistanceTo(targetIndex: Int, targetOffset: Int): Float
    suspend fun snapToItem(index: Int, scrollOffset: Int)
}
