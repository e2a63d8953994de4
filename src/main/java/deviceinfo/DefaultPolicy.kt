package deviceinfo

// Named only by the Koin definitions (app.di3.KoinDefinitionLambda), which register it.
class DefaultPolicy
