package notifications

/**
 * The notifications adapter, which LazyViewModelResolver (code 28) asks the fragment's Koin scope for; no file uses a member of it.
 */
class NotificationsAdapter
