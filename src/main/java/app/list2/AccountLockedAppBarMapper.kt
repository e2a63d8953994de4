package app.list2

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the account-locked screen's app bar texts.
 */
class AccountLockedAppBarMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
