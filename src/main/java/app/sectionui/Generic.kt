/*
 * A SectionItem carrying only its Section, with no loaded data.
 */
package app.sectionui

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

internal data class Generic(
    val section: Section
) : SectionItem()
