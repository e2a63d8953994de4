package surveyrouter

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define them.
interface SurveyRouter

class SurveyRouterImpl : SurveyRouter
