/*
 * A public SectionItem built from a SectionContext, its Section optional and null by default.
 */
package app.sectionui

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext

data class TestGames(
    val section: Section? = null,
    val sectionContext: SectionContext
) : SectionItem()
