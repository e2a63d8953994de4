package bonus.talvodor

/**
 * One name/value line of a reward; isLast flags the final row.
 */
data class TalvoDorRowUiState(
    val rowName: CharSequence,
    val rowValue: CharSequence,
    val isLast: Boolean,
    val itemBottomPadding: Int
)
