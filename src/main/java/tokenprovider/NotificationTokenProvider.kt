package tokenprovider

// Named only by the Koin definitions (app.di.definitions2.KoinModuleDefinitions), which register it.
class NotificationTokenProvider
