package dice

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter
import section.CacheEvictionPolicy
import section.CacheLayer

/**
 * localizationManager goes to BaseUiMapper; the header, preview and error collaborators are kept
 * as properties the section and error mappings read.
 */
class DiceScreenMapper(
    localizationManager: TextFormatter,
    val sectionHeaderMapper: CacheLayer,
    val sectionPreviewMapper: CacheEvictionPolicy,
    val errorMapper: IxvaZoErrorMapper,
) : BaseUiMapper(localizationManager)
