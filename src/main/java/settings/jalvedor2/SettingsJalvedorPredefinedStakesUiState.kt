/*
 * Screen state for predefined stakes: stake labels, optional selected index and value, input hint,
 * currency and an optional error message.
 */
package settings.jalvedor2

data class SettingsJalvedorPredefinedStakesUiState(
    val titleLabel: CharSequence,
    val descriptionLabel: CharSequence?,
    val resetToDefaultLabel: CharSequence?,
    val predefinedStakeLabels: List<CharSequence>,
    val selectedStakeIndex: Int?,
    val inputHint: CharSequence,
    val selectedStakeValue: Int?,
    val currency: String,
    val errorMessage: CharSequence?
)
