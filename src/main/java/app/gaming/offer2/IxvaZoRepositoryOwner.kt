package app.gaming.offer2

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the repository and exposes no members of its own.
 */
internal class IxvaZoRepositoryOwner(
    private val repository: GamingRepository,
)
{
    /** The search's games for [query]: the first page of all games matching it, in the device's language. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(query: String): Flow<KmpResult<GamesResponse>> =
        repository.getGames(Locale.getDefault().language, query, Vertical.HOME) as Flow<KmpResult<GamesResponse>>
}
