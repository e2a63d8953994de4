package bonus.ui

/**
 * Holds the title text shown in the bonus title row.
 */
internal data class BonusTitleUiState(val title: String)
