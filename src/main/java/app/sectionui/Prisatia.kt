/*
 * Pairs an offer Section with the JackpotData loaded for it.
 */
package app.sectionui

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import jackpot.JackpotData

internal data class Prisatia(
    val section: Section,
    val data: JackpotData,
) : SectionItem()
