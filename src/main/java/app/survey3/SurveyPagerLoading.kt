package app.survey3

/** The pager while the answers are being submitted: the next button shows its loader. */
object SurveyPagerLoading : SurveyPagerItem()
