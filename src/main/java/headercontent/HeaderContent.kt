package headercontent

/**
 * The row of an account header: an icon (0 for none), a label, a value (empty when there is none)
 * and whether the value is highlighted.
 */
data class HeaderContent(
    val iconId: Int,
    val label: CharSequence?,
    val value: CharSequence,
    val isHighlighted: Boolean,
)
