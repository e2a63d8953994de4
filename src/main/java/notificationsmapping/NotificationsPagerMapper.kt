package notificationsmapping

import base.list.BaseUiMapper
import localization3.TextFormatter

/** Localized labels of the notifications pager (the menu's notifications screen, app.di2.DefinitionFactory 7). */
class NotificationsPagerMapper(localizationManager: TextFormatter, mode: Int = 0) : BaseUiMapper(localizationManager, mode)
