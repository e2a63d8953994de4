package app.survey3

/**
 * Survey pager item holding the next button's text and enabled state.
 */
data class NextButton(
    val label: CharSequence,
    val isEnabled: Boolean,
) : SurveyPagerItem()
