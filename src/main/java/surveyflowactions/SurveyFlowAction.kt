package surveyflowactions

/** An action of the survey pager screen (ActionLambda 14). */
typealias SurveyFlowAction = app.survey3.SurveyAction
