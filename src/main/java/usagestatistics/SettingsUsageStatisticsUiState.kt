package usagestatistics

/**
 * The usage-statistics settings screen's state: the toolbar's title.
 */
data class SettingsUsageStatisticsUiState(
    val toolbarTitle: CharSequence,
)
