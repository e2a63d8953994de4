package app.ui.titlebody

/**
 * A row of a title over a body text, as DynamicViewBinder inflates and fills it.
 */
data class TitleBodyUiState(
    val title: CharSequence?,
    val subtitle: CharSequence?,
)
