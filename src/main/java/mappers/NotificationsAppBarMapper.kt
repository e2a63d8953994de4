package mappers

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Builds the notifications hub's app bar texts from localization keys.
 */
class NotificationsAppBarMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
