package dice

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter
import section.CacheEvictionPolicy
import section.CacheLayer

/**
 * localizationManager goes to BaseUiMapper, while the header, preview and error collaborators are
 * kept as private properties.
 */
class DiceScreenMapper(
    localizationManager: TextFormatter,
    private val sectionHeaderMapper: CacheLayer,
    private val sectionPreviewMapper: CacheEvictionPolicy,
    private val errorMapper: IxvaZoErrorMapper,
) : BaseUiMapper(localizationManager)
