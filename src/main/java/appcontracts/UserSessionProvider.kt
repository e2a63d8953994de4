package appcontracts

// Named only by the Koin definitions (app.di6.KoinDefinitionDispatcher), which register it.
interface UserSessionProvider
