package app.survey3

/** The pager's navigation buttons: next page, previous page, and submit on the last page. */
enum class SurveyPagerAction : SurveyAction {
    NEXT,
    PREVIOUS,
    SUBMIT,
}
