/*
 * Keeps a label mapper and passes the text formatter to BaseUiMapper.
 */
package app.bonus.card

import base.list.BaseUiMapper
import localization3.TextFormatter

internal class VirtualBonusProgressMapper(
    private val labelMapper: LocalizationLabelMapper,
    localizationManager: TextFormatter,


) : BaseUiMapper(localizationManager) {

}
