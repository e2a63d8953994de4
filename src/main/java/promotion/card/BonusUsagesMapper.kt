/*
 * Localized base mapper that holds a bonus usage dialog mapper as a public property.
 */
package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter
import promotion.dialog.BonusUsageDialogMapper

internal class BonusUsagesMapper(
    localizationManager: TextFormatter,
    val bonusUsageDialogMapper: BonusUsageDialogMapper,
) : BaseUiMapper(localizationManager)
