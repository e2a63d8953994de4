/*
 * Immutable state for one usage row: icon resource ids, nullable text labels, and flags for
 * expansion and a bottom divider.
 */
package app.brivomex

/**
 * As a data class, two rows with equal fields compare equal.
 */
data class WelmeRixUsageItemUiState(
    val bonusId: String,
    val usageItemIndex: Int,
    val iconResId: Int,
    val titleLabel: CharSequence?,
    val awardLabel: CharSequence?,
    val isExpandable: Boolean,
    val isExpanded: Boolean,
    val descriptionIconResId: Int,
    val descriptionSubtitleLabel: CharSequence?,
    val descriptionLabel: CharSequence?,
    val descriptionConditionsLabel: CharSequence?,
    val hasBottomDivider: Boolean,
)
