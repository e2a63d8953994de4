package items

/** The items a list screen holds in its state, in display order (ComposableLambdas kind 9 lists them). */
data class ItemList(val items: List<Any?>) : List<Any?> by items
