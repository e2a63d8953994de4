package app.restpaging

import app.payments.UserApiService
import history.GameHistoryService

class PagedRestRepository(
    val gameHistoryService: GameHistoryService,
    val userApiService: UserApiService
)
