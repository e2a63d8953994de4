package section

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType

/**
 * A lobby section's header as the section mappers hand it to CacheLayer.
 */
data class SectionHeaderInput(
    val sectionId: String,
    val title: String,
    val hasMore: Boolean,
    val type: SectionType,
)
