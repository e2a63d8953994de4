/*
 * Pairs an offer Section with the QuickLink list loaded for it.
 */
package app.sectionui

import quicklink2.QuickLink
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

internal data class QuickLinks(
    val section: Section,
    val data: List<QuickLink>
) : SectionItem()
