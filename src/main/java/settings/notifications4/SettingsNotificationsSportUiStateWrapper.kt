package settings.notifications4

/**
 * Represents list items of the sport bottom sheet; element types are unchecked.
 */
data class SettingsNotificationsSportUiStateWrapper(val items: List<*>)
