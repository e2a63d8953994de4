/*
 * Passes its text formatter to BaseUiMapper and keeps a theme resolver privately.
 */
package app.remotemessage

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

class BonusAbuserUiMapper(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager)
