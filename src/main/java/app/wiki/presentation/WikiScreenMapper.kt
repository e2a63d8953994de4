package app.wiki.presentation

import app.integration.DarkThemeChecker
import base.list.BaseUiMapper
import localization3.TextFormatter

/** The wiki screen's texts, and its theme check: the page shows in the app's dark or light theme. */
class WikiScreenMapper(
    localizationManager: TextFormatter,
    val darkThemeChecker: DarkThemeChecker,
) : BaseUiMapper(localizationManager)
