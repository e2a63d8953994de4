package bonus.talvodor

/**
 * One name/value line of a reward; the last row is centred vertically.
 */
data class TalvoDorRowUiState(
    val key: CharSequence,
    val value: CharSequence,
    val centeredVertically: Boolean,
    val itemBottomPadding: Int
)
