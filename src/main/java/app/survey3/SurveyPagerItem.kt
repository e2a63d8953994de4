package app.survey3

import app.navigation4.UiState

/**
 * Base of the items the survey pager renders (page counter, next button).
 */
sealed class SurveyPagerItem : UiState
