package surveyui

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define them.
interface SurveyPresenterContract

class SurveyPresenter : SurveyPresenterContract

class SurveyScreen
