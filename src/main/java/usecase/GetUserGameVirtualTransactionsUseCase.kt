package usecase

import history.GameHistoryService
import transactions.UserTransaction

/**
 * The user's virtual games transactions, one page from [start]: the page's transactions and whether the list ends there.
 */
class GetUserGameVirtualTransactionsUseCase(
    private val historyService: GameHistoryService,
) {

    suspend operator fun invoke(start: Int, limit: Int): Result<Pair<List<UserTransaction>, TransactionsPage>> =
        loadTransactionsPage(limit) { historyService.getVirtualGamesHistory(start, limit) }
}
