package banner

/** Whether the old-app warning banner shows (MappingCollector 1: for a signed-in session). */
data class BannerVisibility(val showWarningForOldApp: Boolean)
