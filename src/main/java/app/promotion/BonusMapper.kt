package app.promotion

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The bonus pager's texts (BonusPagerViewModel's app bar title): each key's localized text.
 */
class BonusMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager, 0) {

    fun getString(key: String): CharSequence = formatSpannable(key)
}
