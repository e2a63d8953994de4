/*
 * Builds a section preview only when the section's context holds at least one game, handing the
 * work to the injected preview object with the section code and currency. The other three injected
 * mappers are held as public properties.
 */
package app.casino.mapper

import app.prisatia.PrisatiaMapper
import app.ui4.ComposeUiUtils
import casino.offer.IxvaZoErrorMapper
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import section.CacheEvictionPolicy
import section.CacheLayer

class CasinoSectionsMapper(
    val sectionHeaderMapper: CacheLayer,
    val sectionPreviewMapper: CacheEvictionPolicy,
    val prisatiaMapper: PrisatiaMapper,
    val errorMapper: IxvaZoErrorMapper
) {

    /**
     * The == true comparison turns a null context, a null games list and an empty list all into
     * false, and that flag gates the preview lambda passed to invokeIf.
     */
    fun mapSection(section: Section, sectionCode: String, currency: String) =
        ComposeUiUtils.invokeIf(
            section.context?.games?.let { it.isNotEmpty() } == true
        ) { sectionPreviewMapper.createSectionPreview(section, sectionCode, currency) }
}
