package socialnotifications

/**
 * The social notification settings adapter, which LazyViewModelResolver (code 8) asks the fragment's Koin scope for; no file uses a member of it.
 */
class NotificationSettingsSocialAdapter
