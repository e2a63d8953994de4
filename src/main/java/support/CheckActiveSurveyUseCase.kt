package support

// Named only by the Koin definitions (app.di.definitions2.ModuleDefinitionFactory), which register it.
class CheckActiveSurveyUseCase
