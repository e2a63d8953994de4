package d0

/** The lazy list's scroll state under its shrunk name (animateScrollToItem is called on it). */
typealias z_2 = androidx.compose.foundation.lazy.LazyListState
