package app.settings

/**
 * Only hasLanguageChange and hasPelteTro among the flags lack a default, so callers
 * must set them.
 */
data class SettingsConfig(
    val hasLanguageChange: Boolean,
    val hasNotification: Boolean = false,
    val hasFavorites: Boolean = false,
    val hasLeagueDisplay: Boolean = false,
    val hasJalvedor: Boolean = false,
    val hasPelteTro: Boolean,
    val hasDebugTools: Boolean = false,
    val hasStatistics: Boolean = false,
    val hasProfileLicenseSettings: Boolean = false,
    val isSocialInboxEnabled: Boolean = false,
    val versionText: CharSequence,
    val languageItems: List<AccountSettingsInputViewItem>,
    val defaultPredefinedStakes: List<DrawerAccountSettingsInputViewItem>
)
