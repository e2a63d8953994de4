package surveyprefsapi

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define it.
interface SurveyPrefsProvider
