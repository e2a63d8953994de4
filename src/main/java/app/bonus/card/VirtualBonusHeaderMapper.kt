/*
 * A virtual bonus header mapper that keeps a label mapper and theme resolver and passes its text
 * formatter to BaseUiMapper.
 */
package app.bonus.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

internal class VirtualBonusHeaderMapper(
    private val labelMapper: LocalizationLabelMapper,
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
    ) : BaseUiMapper(localizationManager) {

}
