/*
 * Localized base mapper that groups the bonus heading and bonus usages mappers as properties.
 */
package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

internal class BonusSectionMapper(
    localizationManager: TextFormatter,
    val bonusHeadingMapper: BonusHeadingMapper,
    val bonusUsagesMapper: BonusUsagesMapper,
) : BaseUiMapper(localizationManager)
