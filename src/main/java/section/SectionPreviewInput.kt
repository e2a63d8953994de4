package section

import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

/**
 * A lobby section's games as the section mappers hand them to CacheEvictionPolicy.
 */
data class SectionPreviewInput(
    val games: List<Game>,
    val imageBaseUrl: String,
    val imageFormat: String,
    val sectionHeaderType: SectionHeaderType?,
)
