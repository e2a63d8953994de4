package app.bingo.state

import kotlinx.coroutines.rx3.await
import reactive.ManagerMapper

class BingoStateLoader(
    val repository: BingoRepositoryImpl,
) {
    /**
     * Runs the rest manager's call, chains its follow-up and suspends until it completes.
     */
    suspend fun load() {
        val restManager = repository.bingoRestManager
        // await suspends until the chained single succeeds. Its error is thrown out of load.
        restManager.loadSingle()
            .flatMap(ManagerMapper(12, restManager))
            .await()
    }
}
