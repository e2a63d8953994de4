package lazygrid

/**
 * Where a lazy grid is scrolled to: the first visible item and how far it is scrolled past.
 */
internal data class ScrollState(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
)
