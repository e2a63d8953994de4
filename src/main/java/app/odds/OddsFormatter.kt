package app.odds

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Gets one game of the gaming offer by its id, in the device's language: the cached game when the offer holds
 * it, else the one fetched, again on each change.
 */
class OddsFormatter(private val gamingRepository: GamingRepository) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(gameId: String): Flow<KmpResult<Game>> =
        gamingRepository.getGame(gameId, Locale.getDefault().language) as Flow<KmpResult<Game>>
}
