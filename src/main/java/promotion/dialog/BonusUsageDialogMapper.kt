package promotion.dialog

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the texts of a welcome offer bonus usage dialog.
 */
class BonusUsageDialogMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager)
