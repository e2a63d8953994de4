package app.bonus.card

import base.list.BaseUiMapper
import localization3.TextFormatter
import app.theme3.ThemeResolver

/**
 * Supplies the theme resolver that kind 0 of BonusCardTextSupplier uses to style rows.
 */
class BonusWonMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0)
