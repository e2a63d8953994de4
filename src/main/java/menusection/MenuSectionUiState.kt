package menusection

/** A menu section row (title_description layout): its title and the description under it. */
data class MenuSectionUiState(
    val title: CharSequence,
    val description: CharSequence?,
)
