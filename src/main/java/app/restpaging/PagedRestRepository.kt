/*
 * A paged list repository holding the game history and user API services.
 */
package app.restpaging

import app.payments.UserApiService
import app.list.PagedListRepository
import history.GameHistoryService

class PagedRestRepository(
    val gameHistoryService: GameHistoryService,
    val userApiService: UserApiService
) : PagedListRepository
