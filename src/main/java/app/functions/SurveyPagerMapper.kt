package app.functions

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The survey pager's texts: the page counter, the next/finish label and the thank-you message
 * (SurveyStateFlow builds the pager items with it).
 */
class SurveyPagerMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    /** This key's text. */
    fun getString(key: String): String = formatString(key)
}
