package app.flow

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext

class SectionContextFactory(val result: KmpResult<GamesResponse>) : () -> SectionContext {
    override fun invoke(): SectionContext {
        // Only a Success result is accepted. Any other KmpResult makes this cast throw
        // ClassCastException.
        val games = (result as KmpResult.Success<GamesResponse>).value
        // At most six games are kept; the flag tells whether more exist
        val itemsTaken = games.games.take(6)
        // For example, a totalCount of 10 keeps six games and sets the flag to true, while a
        // totalCount of 6 gives false.
        return SectionContext(games.totalCount, 6 < games.totalCount, itemsTaken, null)
    }
}
