/*
 * Pairs an offer Section with the Banner list loaded for it.
 */
package app.sectionui

import banner2.Banner
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

internal data class Banners(
    val section: Section,
    val data: List<Banner>
) : SectionItem()
