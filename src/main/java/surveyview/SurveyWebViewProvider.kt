package surveyview

// Named only by the Koin definitions (app.di8.ServiceFactory 14), which look it up.
class SurveyWebViewProvider
