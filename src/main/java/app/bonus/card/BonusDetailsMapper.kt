/*
 * Groups a restrictions mapper and an additional-details formatter with the base mapper's text
 * formatter, adding no behavior.
 */
package app.bonus.card

import base.list.BaseUiMapper
import localization3.TextFormatter

class BonusDetailsMapper(
    localizationManager: TextFormatter,
    val bonusRestrictionsMapper: BonusRestrictionsMapper,
    val bonusAdditionalDetailsMapper: BonusFormatter,
) : BaseUiMapper(localizationManager, 0)
