package usecase

import history.GameHistoryService
import transactions.UserTransaction

/**
 * The user's bet transactions, one page from [start]: the page's transactions and whether the list ends there.
 */
class GetUserBetsTransactionsUseCase(
    private val historyService: GameHistoryService,
) {

    suspend operator fun invoke(start: Int, limit: Int): Result<Pair<List<UserTransaction>, TransactionsPage>> =
        loadTransactionsPage(limit) { historyService.getBetsHistory(start, limit) }
}
