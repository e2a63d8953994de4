package lazylayout

/**
 * What a lazy layout's animated scroll needs of its state: the item count, a line's height, the
 * first visible item, an item's offset, the distance to a line and a jump to a line.
 */
interface LazyScrollScope {
    fun getItemCount(): Int

    fun getTotalHeight(): Int

    fun getFirstId(): Int

    fun getOffsetFor(id: Int): Int

    fun computeScroll(lines: Int, pixels: Int): Float

    fun setScrollOffset(line: Int, pixels: Int)
}
