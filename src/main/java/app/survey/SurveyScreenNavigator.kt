package app.survey

// The survey screens' navigator the survey navigation provider (app.navigation.SurveyNavigator) takes; nothing reads a member of it.
class SurveyScreenNavigator
