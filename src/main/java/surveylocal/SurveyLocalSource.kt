package surveylocal

// Named only by the Koin definitions (app.di.definitions.KoinDefinitions), which register it.
class SurveyLocalSource
