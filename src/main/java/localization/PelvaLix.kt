package localization

import com.norrivia.menu.settings.usagestatistics.models.SettingsUsageStatisticsState
import localization3.TextFormatter
import usagestatistics.SettingsUsageStatisticsUiState

/**
 * Exposes the TextFormatter as localizationManager and holds no other state.
 */
class PelvaLix(
    val localizationManager: TextFormatter
) {

    /** The usage-statistics screen's UI state for [state]: its localized toolbar title. */
    fun map(state: SettingsUsageStatisticsState): SettingsUsageStatisticsUiState =
        SettingsUsageStatisticsUiState(
            toolbarTitle = localizationManager.formatSpannable("label_usage_statistics_settings_title"),
        )
}
