/*
 * Bundles the section type, the raw games result, and the image base URL and format for show-all
 * mapping.
 */
package gamedetails.showall

import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import common.result.BingoProvider

public data class ShowAllScreenMapperInputModel(
    val sectionType: SectionHeaderType,
    val gamesResult: BingoProvider<*>,
    val imageBaseUrl: String,
    val imageFormat: String,
)
