package usagestatsmodel

/** The usage-statistics setting's switch row: its name, whether it is on, and its description. */
data class UsageStatisticsToggleUiState(
    val name: CharSequence,
    val isEnabled: Boolean,
    val description: CharSequence,
)
