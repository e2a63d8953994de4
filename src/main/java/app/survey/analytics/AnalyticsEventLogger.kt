package app.survey.analytics

// The survey events' logger the survey navigation provider (app.navigation.SurveyNavigator) takes; nothing reads a member of it.
class AnalyticsEventLogger
