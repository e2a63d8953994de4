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
) : BaseUiMapper(localizationManager, 0) {
    /** The theme resolver and text formatter under the names the casino rows builder reads them by. */
    val resources: ThemeResolver
        get() = resProvider
    val formatter: TextFormatter
        get() = localizationManager
    /** The formatter the bonus details amounts are styled with (the amount-and-currency text). */
    val amountStyle: TextFormatter
        get() = localizationManager
}
