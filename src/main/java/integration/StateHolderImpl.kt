package integration

// Named only by the Koin definitions (app.di6.KoinDefinitionDispatcher), which register it.
class StateHolderImpl
