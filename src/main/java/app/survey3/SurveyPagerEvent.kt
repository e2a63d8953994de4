package app.survey3

import app.navigation4.ScreenEvent

/** One-off events of the survey pager screen. */
sealed interface SurveyPagerEvent : ScreenEvent {

    /** Opens the survey sheet fully, once answers exist. */
    object Expand : SurveyPagerEvent
}
