package notificationsmapping

import base.list.BaseUiMapper
import localization3.TextFormatter

/** Localized labels of the notifications pager. */
class NotificationsPagerMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
