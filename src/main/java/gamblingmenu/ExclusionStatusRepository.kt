package gamblingmenu

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/** The texts and theme of the responsible-gambling menu description (SwitchFunction0 case 24 builds it). */
class ExclusionStatusRepository(
    localizationManager: TextFormatter,
    val themeResolver: ThemeResolver,
) : BaseUiMapper(localizationManager)
