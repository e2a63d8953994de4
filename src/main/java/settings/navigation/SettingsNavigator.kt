package settings.navigation

// The settings navigator the menu screens' navigation provider and the Koin definitions take; nothing reads a member of it.
class SettingsNavigator
