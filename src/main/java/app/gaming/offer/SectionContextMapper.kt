/*
 * Returns a copy of a fixed section with a games result as its context, or null when the result is
 * not a success.
 */
package app.gaming.offer

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext

class SectionContextMapper(private val section: Section) {
    fun mapSection(result: KmpResult<GamesResponse>): Section? {
        if (result !is KmpResult.Success) return null
        val games = result.value.games
        val totalCount = result.value.totalCount
        // The flag is true only above eight games in total, so 8 gives false and 9 gives true.
        val sectionData = SectionContext(totalCount, result.value.totalCount > 8, games, null)
        return section.copy(context = sectionData)
    }


}
