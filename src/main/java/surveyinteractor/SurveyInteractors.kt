package surveyinteractor

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define them.
class SurveyAnswersInteractor

class SurveyAvailabilityInteractor

class SurveyEventHandler

class SurveyInteractor

class SurveyProgressInteractor

class SurveyQuestionsInteractor

class SurveyResultHandler

class SurveySubmitInteractor

class SurveyTriggerInteractor
