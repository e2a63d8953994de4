/*
 * Carries a section's name and optional header type as input for app bar mapping.
 */
package gamedetails.showall

import com.norrivia.casino.feature.common.list.model.SectionHeaderType

public data class ShowAllAppBarMapperInputModel(
    val name: String,
    val headerType: SectionHeaderType?,
)
