package mobilenotifications

/**
 * The mobile notification settings adapter, which LazyViewModelResolver (code 10) asks the fragment's Koin scope for; no file uses a member of it.
 */
class NotificationSettingsMobileAdapter
