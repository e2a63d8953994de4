/*
 * Pairs an offer Section with the BingoData loaded for it.
 */
package app.sectionui

import bingodata.BingoData
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

internal data class Bingo(
    val section: Section,
    val data: BingoData,
) : SectionItem()
