package app.survey3

/**
 * Base of the items the survey pager renders (page counter, next button).
 */
sealed class SurveyPagerItem
