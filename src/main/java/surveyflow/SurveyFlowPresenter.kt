package surveyflow

/** The survey pager's presenter, which takes the pager's actions (ActionLambda 14). */
typealias SurveyFlowPresenter = app.survey2.SurveyPagerPresenter
