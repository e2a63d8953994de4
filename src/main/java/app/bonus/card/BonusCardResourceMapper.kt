/*
 * Pairs the base mapper's text formatter with a theme resolver exposed as resProvider, adding no
 * behavior.
 */
package app.bonus.card

import base.list.BaseUiMapper
import localization3.TextFormatter
import app.theme3.ThemeResolver

class BonusCardResourceMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0)
