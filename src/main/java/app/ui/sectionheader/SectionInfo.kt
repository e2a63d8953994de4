/*
 * Holds a section header's id, title and header type.
 */
package app.ui.sectionheader

import com.norrivia.casino.feature.common.list.model.SectionHeaderType

data class SectionInfo(
    val id: String,
    val title: String,
    val type: SectionHeaderType,
)
