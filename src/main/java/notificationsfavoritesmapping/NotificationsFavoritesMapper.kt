package notificationsfavoritesmapping

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di2.DefinitionFactory), which build it.
class NotificationsFavoritesMapper(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
