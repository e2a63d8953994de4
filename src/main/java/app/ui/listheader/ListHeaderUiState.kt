package app.ui.listheader

/**
 * sectionId may be null; description is null unless given.
 */
data class ListHeaderUiState(
    val title: CharSequence,
    val sectionId: String?,
    val description: CharSequence? = null,
)
