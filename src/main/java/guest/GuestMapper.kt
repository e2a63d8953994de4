package guest

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Localizes the account tab's guest panel: its greeting, description and login/register labels.
 */
class GuestMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
