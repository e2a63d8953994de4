package app.bonus.card

import app.bonus6.BonusTermsMapper
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Keeps the terms mapper and theme resolver, and hands the text formatter to BaseUiMapper.
 */
internal class VirtualBonusSingleLineRestrictionsMapper(
    private val restrictionMapper: BonusTermsMapper,
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager = localizationManager) {
    /** Restrictions left off the single line, shown as "+n more". */
    var hiddenCount: Int = 0

}
