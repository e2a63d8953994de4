package app.survey3

/**
 * Survey pager item holding the page-counter label text.
 */
data class PageCount(
    val label: CharSequence,
) : SurveyPagerItem()
