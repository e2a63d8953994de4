package appbar

/**
 * The signed-in user's app-bar header: its title and subtitle lines, the balance content, and
 * whether it is highlighted (new messages waiting).
 */
data class AppBarUiModel(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val content: Content?,
    val isHighlighted: Boolean,
) {
    /** The header's value (the balance) with its label (the currency) and icon. */
    data class Content(
        val iconId: Int?,
        val label: CharSequence?,
        val value: CharSequence?,
    )
}
