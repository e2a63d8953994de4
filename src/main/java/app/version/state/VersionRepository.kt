package app.version.state

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/** Maps the app-update dialog's texts (version and release lines) and their theme colours. */
class VersionRepository(
    localizationManager: TextFormatter,
    val themeResolver: ThemeResolver,
) : BaseUiMapper(localizationManager)
