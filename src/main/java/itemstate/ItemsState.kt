package itemstate

/**
 * A screen's items by key, in two groups; the screen compares each group with the last one it
 * showed and redraws only the items that changed.
 */
data class ItemsState(
    val primaryItems: Map<String, StateItem>,
    val secondaryItems: Map<String, StateItem>,
)
