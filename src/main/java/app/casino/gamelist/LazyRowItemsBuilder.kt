/*
 * Fills a lazy row scope with one entry per element of items, and tag chooses both the key
 * provider variant and the item content built around the click callback and the row position.
 */
package app.casino.gamelist

import lazylist.ItemKeyProvider

/**
 * Adds the game items of one row to a lazy row; [tag] selects the item variant.
 */
class LazyRowItemsBuilder(
    val items: List<Any>,
    val onGameClick: Function1<Any, Unit>,
    val rowIndex: Int,
    val source: String,
    val section: String,
    val tag: Int,
) : Function1<d0.f_2, Unit> {

    /**
     * Takes source and section before rowIndex and forwards to the primary constructor.
     */
    constructor(
        items: List<Any>,
        onGameClick: Function1<Any, Unit>,
        source: String,
        section: String,
        rowIndex: Int,
        tag: Int,
    ) : this(items, onGameClick, rowIndex, source, section, tag)

    override fun invoke(scope: d0.f_2) {
        val size = items.size
        when (tag) {
            0 -> scope.f(size, null, ItemKeyProvider(2, items), x0.d_2(-1091073711, true, LazyItemContent(items, onGameClick, rowIndex, source, section, 0)))
            1 -> scope.f(size, null, ItemKeyProvider(6, items), x0.d_2(-1091073711, true, LazyItemContent(items, onGameClick, rowIndex, source, section, 1)))
            // Tags 2 and up pass source and section before rowIndex to LazyItemContent; any tag
            // above 2, such as 5, uses key variant 17 and content variant 3.
            2 -> scope.f(size, null, ItemKeyProvider(9, items), x0.d_2(-1091073711, true, LazyItemContent(items, onGameClick, source, section, rowIndex, 2)))
            else -> scope.f(size, null, ItemKeyProvider(17, items), x0.d_2(-1091073711, true, LazyItemContent(items, onGameClick, source, section, rowIndex, 3)))
        }
    }
}
