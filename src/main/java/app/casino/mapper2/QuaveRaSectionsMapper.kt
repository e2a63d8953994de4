package app.casino.mapper2

import base.list.BaseUiMapper
import localization3.TextFormatter
import casino.offer.IxvaZoErrorMapper
import section.CacheEvictionPolicy
import section.CacheLayer

/**
 * Bundles the header, preview and error collaborators. The base mapper receives the formatter and
 * 1.
 */
class QuaveRaSectionsMapper(
    localizationManager: TextFormatter,
    val sectionHeaderMapper: CacheLayer,
    val sectionPreviewMapper: CacheEvictionPolicy,
    val errorMapper: IxvaZoErrorMapper
) : BaseUiMapper(localizationManager, 1) {
}
