package app.survey

/** The survey server config the survey manager hands its REST manager: surveyconfig's SurveyApiConfig. */
typealias SurveyConfig = surveyconfig.SurveyApiConfig
