package app.bonus.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Exposes its theme resolver publicly and passes the text formatter to BaseUiMapper.
 */
internal class ResourceFormatter(
    localizationManager: TextFormatter, val resProvider: ThemeResolver,
): BaseUiMapper(localizationManager) {


}
