package kyc

// Named only by the Koin definitions (app.di6.DefinitionFactory, app.di6.KoinModuleDispatcher), which build it.
class KycScreenFactory
