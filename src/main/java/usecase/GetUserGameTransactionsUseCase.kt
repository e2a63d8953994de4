package usecase

import history.GameHistoryService
import transactions.UserTransaction

/**
 * The user's casino, live dealer and dice game transactions, one page from [start]: the page's transactions and whether the list ends there.
 */
class GetUserGameTransactionsUseCase(
    private val historyService: GameHistoryService,
) {

    suspend operator fun invoke(start: Int, limit: Int): Result<Pair<List<UserTransaction>, TransactionsPage>> =
        loadTransactionsPage(limit) { historyService.getGameHistory(start, limit) }
}
