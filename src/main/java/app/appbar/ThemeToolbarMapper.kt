package app.appbar

import app.theme.ThemeProvider
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Only localizationManager goes to the base mapper; themeProvider stays a public property.
 */
class ThemeToolbarMapper(
    val themeProvider: ThemeProvider,
    localizationManager: TextFormatter
) : BaseUiMapper(localizationManager, 1)
