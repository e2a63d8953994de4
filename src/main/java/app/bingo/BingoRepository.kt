package app.bingo

import com.norrivia.casino.domain.bingo.model.BingoType
import io.reactivex.rxjava3.core.Observable

/**
 * The bingo rooms data source (REST state plus live stream); BingoRepositoryImpl is the one the
 * app builds, and its callers cast to it for the room flow.
 */
interface BingoRepository {

    /** The game types (ball counts) of the bingo rooms, each once, again whenever the rooms change. */
    fun getGameTypes(): Observable<List<BingoType>>
}
