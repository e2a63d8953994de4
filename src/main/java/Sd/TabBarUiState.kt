package Sd

/** A tab bar's state: the selected tab's index [a] and the tabs' labels [b], in order. */
data class TabBarUiState(
    @JvmField val a: Int,
    @JvmField val b: List<CharSequence>,
)
