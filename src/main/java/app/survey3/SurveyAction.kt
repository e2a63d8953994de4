package app.survey3

import app.navigation4.ActionData

/** An action of the survey pager screen. */
interface SurveyAction : ActionData
