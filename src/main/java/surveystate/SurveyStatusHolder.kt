package surveystate

// Named only by the Koin definitions (app.di.definitions2.ModuleDefinitionFactory), which build it.
class SurveyStatusHolder(mode: Int)
