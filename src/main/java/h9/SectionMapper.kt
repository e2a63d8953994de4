/*
 * Builds a suspend mapping function bound to one section template for use with mapLatest; each
 * call copies that template instead of changing it.
 */
package h9

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext

// Fills the section's context from a successful response; any other result maps to null.
internal fun SectionMapper(section: Section): suspend (KmpResult<GamesResponse>) -> Section? = { result ->
    if (result is KmpResult.Success) {
        val games = result.value.games
        val totalCount = result.value.totalCount
        // The second context value is true only when totalCount exceeds 8: a count of 9 gives
        // true, and 8 gives false.
        section.copy(
            context = SectionContext(
                totalCount,
                result.value.totalCount > 8,
                games,
                null
            )
        )
    } else {
        null
    }
}
